/*
 * Margin layout params that also carry the space item decorations take around a list item.
 */
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list item: its margins and the insets its decorations take. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts as a Rect of zeros, so decorated edges equal the view's own edges until insets are
     * written.
     */
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
