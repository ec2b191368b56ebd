package unnamed;

import com.elralio.app.BaseApplication;

/**
 * The app's own package.
 */
public final class AppUtils {

    /**
     * Whether packageName is the package this app runs as.
     */
    public static boolean isCurrentPackage(String packageName) {
        return BaseApplication.getInstance().getPackageName().equals(packageName);
    }
}
