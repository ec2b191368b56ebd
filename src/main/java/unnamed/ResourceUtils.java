package unnamed;

import com.elralio.app.BaseApplication;

/**
 * Resources of the app, read without a context at hand.
 */
public final class ResourceUtils {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getInstance().getResources().getStringArray(resId);
    }
}
