package unnamed;

/**
 * The settings screen as its presenter sees it.
 */
public interface LockScreenView extends BaseView {
    void showSettings(LockScreenSettings settings);

    void setLocationChecked(boolean enable);

    void setLockScreenChecked(boolean enable);

    void setDailyNewsChecked(boolean isChecked, boolean isRollback);

    void showVersion(String version);
}
