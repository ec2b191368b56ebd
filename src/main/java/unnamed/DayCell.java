package unnamed;

import java.util.Date;

/**
 * One day of the moon calendar: its date, the small phase image, the {row, column} of its image in
 * MoonCalendarPresenter's image sets and the phase name.
 */
public class DayCell {

    public Date date;
    public int moonImage;
    public int[] phaseIndex;
    public String phaseName;

    public DayCell(Date date, int moonImage, int[] phaseIndex, String phaseName) {
        this.date = date;
        this.moonImage = moonImage;
        this.phaseIndex = phaseIndex;
        this.phaseName = phaseName;
    }

    public Date getDate() {
        return date;
    }

    public int getMoonImage() {
        return moonImage;
    }

    public int[] getPhaseIndex() {
        return phaseIndex;
    }

    public String getPhaseName() {
        return phaseName;
    }
}
