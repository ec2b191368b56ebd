/*
 * Shows a short toast on the application context, from either a string resource or a text.
 */
package unnamed;

import android.widget.Toast;

import com.elralio.app.BaseApplication;

public final class ToastUtils {

    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void show(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
