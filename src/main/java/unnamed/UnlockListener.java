package unnamed;

import android.view.View;

/**
 * What the lock screen's pages and buttons tell the lock screen: unlock it, or a button was clicked.
 */
public interface UnlockListener {
    void onUnlock();

    void onClick(View view);
}
