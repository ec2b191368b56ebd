package unnamed;

/**
 * What PreferenceHelper.getDelegate hands out.
 */
public interface PreferenceDelegate {
}
