package unnamed;

import androidx.core.content.ContextCompat;

import com.elralio.app.BaseApplication;

public final class ColorUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getInstance(), colorRes);
    }
}
