/*
 * attachView reads timeZoneId and timeMillis, so readArguments sets them before the view attaches;
 * if it never runs, timeMillis stays zero and the grid is built around the epoch. Each day cell
 * carries a {lunar index, column} pair that indexes both the small and the large image tables, so
 * the two tables must keep the same 8x4 shape. highlightToday and selectDay both show the large
 * image, the formatted date and the phase name of one cell.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Builds a grid of moon phases, five weeks or six when the month needs them, around the month of
 * timeMillis in timeZoneId and shows the chosen day's phase through the view.
 */
public class MoonCalendarPresenter extends BasePresenter<MoonView> {

    public List<DayCell> days; //day cells for the current month view
    /**
     * Passed to CollectionUtils.parseTimeZone at every use; it stays null when no address or
     * weather is found.
     */
    public String timeZoneId;
    /**
     * Reference instant in milliseconds; it picks the month shown and the day highlighted.
     */
    public long timeMillis;
    /**
     * Index into days of the reference day; it stays 0 if no cell matches.
     */
    public int selectedIndex;

    /**
     * Large images, four per lunar index: the row is the lunar index and the column is the day's
     * position within its run of that index.
     */
    public static final int bigMoonSet1[] = new int[]{R.drawable.big_moon_1, R.drawable.big_moon_2, R.drawable.big_moon_3, R.drawable.big_moon_4};
    public static final int bigMoonSet2[] = new int[]{R.drawable.big_moon_5, R.drawable.big_moon_6, R.drawable.big_moon_7, R.drawable.big_moon_8};
    public static final int bigMoonSet3[] = new int[]{R.drawable.big_moon_9, R.drawable.big_moon_10, R.drawable.big_moon_11, R.drawable.big_moon_12};
    public static final int bigMoonSet4[] = new int[]{R.drawable.big_moon_13, R.drawable.big_moon_14, R.drawable.big_moon_15, R.drawable.big_moon_15};
    public static final int bigMoonSet5[] = new int[]{R.drawable.big_moon_17, R.drawable.big_moon_18, R.drawable.big_moon_19, R.drawable.big_moon_20};
    public static final int bigMoonSet6[] = new int[]{R.drawable.big_moon_21, R.drawable.big_moon_22, R.drawable.big_moon_23, R.drawable.big_moon_24};
    public static final int bigMoonSet7[] = new int[]{R.drawable.big_moon_25, R.drawable.big_moon_26, R.drawable.big_moon_27, R.drawable.big_moon_28};
    public static final int bigMoonSet8[] = new int[]{R.drawable.big_moon_29, R.drawable.big_moon_30, R.drawable.big_moon_31, R.drawable.big_moon_31};

    /**
     * Small images, used for the grid cells and laid out the same way as the large ones.
     */
    public static final int moonSet1[] = new int[]{R.drawable.moon_1, R.drawable.moon_2, R.drawable.moon_3, R.drawable.moon_4};
    public static final int moonSet2[] = new int[]{R.drawable.moon_5, R.drawable.moon_6, R.drawable.moon_7, R.drawable.moon_8};
    public static final int moonSet3[] = new int[]{R.drawable.moon_9, R.drawable.moon_10, R.drawable.moon_11, R.drawable.moon_12};
    public static final int moonSet4[] = new int[]{R.drawable.moon_13, R.drawable.moon_14, R.drawable.moon_15, R.drawable.moon_15};
    public static final int moonSet5[] = new int[]{R.drawable.moon_17, R.drawable.moon_18, R.drawable.moon_19, R.drawable.moon_20};
    public static final int moonSet6[] = new int[]{R.drawable.moon_21, R.drawable.moon_22, R.drawable.moon_23, R.drawable.moon_24};
    public static final int moonSet7[] = new int[]{R.drawable.moon_25, R.drawable.moon_26, R.drawable.moon_27, R.drawable.moon_28};
    public static final int moonSet8[] = new int[]{R.drawable.moon_29, R.drawable.moon_30, R.drawable.moon_31, R.drawable.moon_31};

    /**
     * Indexed by LunarCalendar.getLunarIndex, which must return 0 to 7.
     */
    public static final int bigMoonSets[][] = new int[][]{bigMoonSet1, bigMoonSet2, bigMoonSet3, bigMoonSet4, bigMoonSet5, bigMoonSet6, bigMoonSet7, bigMoonSet8};
    public static final int[][] moonSets = new int[][]{moonSet1, moonSet2, moonSet3, moonSet4, moonSet5, moonSet6, moonSet7, moonSet8};

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MoonCalendarPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(MoonView view) {
        super.attachView(view);
        days = buildMonthDays();
        highlightToday();
    }

    /**
     * Returns seven short weekday names starting from a Sunday, using the current time rather than
     * timeMillis. On a Wednesday (DAY_OF_WEEK 4), the calendar moves 1 - 4 + 7 = 3 days forward to
     * the next Sunday; on a Sunday it does not move.
     */
    public List<String> getWeekDayLabels() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(CollectionUtils.parseTimeZone(timeZoneId));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek != Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, Calendar.SUNDAY - dayOfWeek + 7);
        }
        for (int n=0; n<7; ++n) {
            list.add(DateFormatter.format(calendar.getTimeInMillis(),
                    timeZoneId, "EEE"));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey("ADDRESS_ID")) {
                // ADDRESS_ID holds a long address id for the repository lookup.
                Address address = AddressManager.getInstance().getRepository().getAddressById(arguments.getLong("ADDRESS_ID"));
                if (address != null && address.getWeatherEntity() != null) {
                    WeatherEntity weather = address.getWeatherEntity();
                    timeZoneId = weather.getTimezone();
                    if (weather.getCurrently() != null) {
                        // The weather time is in seconds; 1,700,000,000 s becomes
                        // 1,700,000,000,000 ms.
                        timeMillis = weather.getCurrently().getTime() * 1000L;
                    }
                }
            }
        }
        // Zero means no usable weather time, so now is used. The field is not reset, so a repeated
        // call with no arguments keeps the earlier value.
        if (timeMillis == 0) {
            timeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Picks the first cell whose day, month and year in timeZoneId match timeMillis. Padding cells
     * from the months before and after cannot match because month and year are compared too.
     * Requires an attached view.
     */
    public final void highlightToday()  {
        if (!CollectionUtils.isEmpty(days)) {
            GregorianCalendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTimeZone(CollectionUtils.parseTimeZone(timeZoneId));
            todayCalendar.setTime(new Date(timeMillis));
            for (int i=0, size=days.size(); i<size; ++i) {
                DayCell dayCell = days.get(i);
                if (dayCell != null && dayCell.getDate() != null) {
                    GregorianCalendar dayCalendar = new GregorianCalendar();
                    dayCalendar.setTimeZone(CollectionUtils.parseTimeZone(timeZoneId));
                    dayCalendar.setTime(dayCell.getDate());
                    if (dayCalendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH)
                            && dayCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
                            && dayCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
                        selectedIndex = i;
                        // getPhaseIndex is {lunar index, column}, so this is the large version of
                        // the cell's small image.
                        getView().showMoonImage(bigMoonSets[dayCell.getPhaseIndex()[0]][dayCell.getPhaseIndex()[1]]);
                        getView().showDate(DateFormatter.formatDate(context, dayCell.getDate().getTime(), CollectionUtils.parseTimeZone(timeZoneId)));
                        getView().showMoonSummary(dayCell.getPhaseName());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only cells in the same month and year as timeMillis are shown, so taps on padding days do
     * nothing, as do positions outside 0..days.size()-1.
     */
    public void selectDay(int position) {
        if (position>=0 && position<days.size()) {
            GregorianCalendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTimeZone(CollectionUtils.parseTimeZone(timeZoneId));
            todayCalendar.setTime(new Date(timeMillis));
            DayCell dayCell = days.get(position);
            if (dayCell != null && dayCell.getDate() != null) {
                GregorianCalendar dayCalendar = new GregorianCalendar();
                dayCalendar.setTimeZone(CollectionUtils.parseTimeZone(timeZoneId));
                dayCalendar.setTime(dayCell.getDate());
                if (todayCalendar.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH)
                        && todayCalendar.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR)) {
                    getView().showMoonImage(bigMoonSets[dayCell.getPhaseIndex()[0]][dayCell.getPhaseIndex()[1]]);
                    getView().showDate(DateFormatter.formatDate(context, dayCell.getDate().getTime(), CollectionUtils.parseTimeZone(timeZoneId)));
                    getView().showMoonSummary(dayCell.getPhaseName());
                    getView().showSelectedDay(position);
                }
            }
        }
    }


    /**
     * Starts from the 1st of timeMillis's month in timeZoneId and adds one day per cell.
     */
    public final List<DayCell> buildMonthDays() {
        ArrayList<DayCell> days = new ArrayList<>();
        int previousIndex = -1;
        int column = 0;


        GregorianCalendar calendar = new GregorianCalendar();
        TimeZone tz = CollectionUtils.parseTimeZone(timeZoneId);
        calendar.setTimeZone(tz);
        Date currentDate = new Date(timeMillis);
        calendar.setTime(currentDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The number of cells before the 1st: a month starting on Sunday gives 0, and one starting
        // on Saturday gives 6.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Five weeks of cells, or six when the month runs past them: 31 days from a Friday take 36.
        int cellCount = firstWeekDay + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) > 35 ? 42 : 35;
        calendar.add(Calendar.DAY_OF_MONTH, -firstWeekDay); //the Sunday on or before the first day of the month

        while (days.size()<cellCount) {
            // The lunar index chooses the image row for this day.
            int moonIndex = LunarCalendar.getLunarIndex(calendar);

            // column restarts at 0 whenever the lunar index differs from the previous day's.
            if (previousIndex != moonIndex) {
                column = 0;
            }
            int imageRes;
            // Within a run of equal indices the columns go 0, 1, 2, 3. A fifth day would be column
            // 4, which is out of range, so it is pulled back to 3. For example, five days at index
            // 2 get the columns 0, 1, 2, 3, 3.
            try {
                imageRes = moonSets[moonIndex][column];
            }catch (IndexOutOfBoundsException e){
                column--;
                imageRes = moonSets[moonIndex][column];
            }


            // The clamped column is stored, so the later large-image lookup also stays in range.
            days.add(new DayCell(
                    calendar.getTime(),
                    imageRes,
                    new int[]{moonIndex,
                            column},
                    CollectionUtils.getPhaseName(context, moonIndex)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            previousIndex = moonIndex;
            column++;
        }
        return days;
    }

    public List<DayCell> getDays() {
        return days;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }
}
