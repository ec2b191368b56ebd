package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The search list's item animations: the default ones.
 */
public class ItemAnimator extends DefaultItemAnimator {
}
