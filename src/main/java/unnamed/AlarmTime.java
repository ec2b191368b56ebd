package unnamed;

/**
 * A time of day for a daily notification: hour (0..23) and minute.
 */
public class AlarmTime {
    public final int hour;
    public final int minute;

    public AlarmTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
