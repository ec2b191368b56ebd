package unnamed;

/**
 * The jacket and umbrella reminder settings screen. Colours are the text colour for the enabled
 * or greyed-out state.
 */
public interface JacketUmbrellaReminderView extends BaseView {
    void setRemindChecked(boolean checked);

    void setReminderEnabled(boolean enabled, int color);

    void setJacketChecked(boolean jacketChecked);

    void setUmbrellaChecked(boolean umbrellaChecked);

    void setSevereWarningChecked(boolean checked);

    void setTemperatureEnabled(boolean enabled, int color);

    void setPrecipitationEnabled(boolean enabled, int color);

    /**
     * The temperature bar's lower end, in the unit shown.
     */
    void updateMinTemperature(double minTemperature);

    void updateMaxTemperature(double maxTemperature);

    void setTemperatureProgress(int progress);

    void setPrecipitationProgress(int progress);
}
