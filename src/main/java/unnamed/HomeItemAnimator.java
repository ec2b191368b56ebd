package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animates the home list's rows.
 */
public class HomeItemAnimator extends DefaultItemAnimator {
}
