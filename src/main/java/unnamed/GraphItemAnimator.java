package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The graphs' item animator: a re-bound bar or day label changes in place, without the
 * cross-fade, so resizing the items does not flicker.
 */
public class GraphItemAnimator extends DefaultItemAnimator {

    public GraphItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
