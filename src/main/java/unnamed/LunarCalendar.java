/*
 * Turns a calendar date into an index from 0 to 7: a day count, plus a correction built from the
 * century and the year modulo 19, scaled and reduced.
 */
package unnamed;

import java.util.Calendar;

public class LunarCalendar {

    public static int getLunarIndex(Calendar cal) {
        int[] monthAdd = new int[]{-1, -1, 30, 58, 89, 119, 150, 180, 211, 241, 272, 303, 333};
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        double date = cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.HOUR) / 24 +
                cal.get(Calendar.MINUTE) / (60 * 24)
                + cal.get(Calendar.SECOND) / (24 * 60 * 60);
        if (month < 0 || month > 12) {
            month = 0;
        }
        date += monthAdd[month];
        if (month > 2 && isLeapYear(year))
            date++;
        int c = (year / 100) + 1;
        int g = (year % 19) + 1;
        int e = (((((c * 8) + 5) / 25) - 5)
                - (((c * 3) / 4) - 12) + ((g * 11) + 20)) % 30;
        // Java's % can leave e at zero or below, and this lifts it back into 1..30.
        if (e <= 0) e += 30;
        if (((e == 25) && (g > 11)) || (e == 24)) e++;
        // By precedence this is (((sum*6)+11) % 177) / 22, then & 7. A remainder of 176 gives 8,
        // and & 7 turns that 8 into 0, so the result stays in 0..7.
        return ((((int) date + e) * 6) + 11) % 177 / 22 & 7;
    }

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0) && (((year % 400 == 0) || (year % 100 != 0)));
    }
}
