/*
 * Wraps a list's parent ViewGroup: padding and children come straight from it, and the decorated
 * edges widen each child by the insets kept in its ItemLayoutParams.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out a list's children in parent; height is the height laid out in. */
public class LayoutHelper {
    public final ViewGroup parent;
    /**
     * Read from the parent once, in the constructor; later size changes of the parent are not seen
     * unless this field is written.
     */
    public int height;

    public LayoutHelper(ViewGroup parent) {
        this.parent = parent;
        this.height = parent.getHeight();
    }

    public int getPaddingTop() {
        return parent.getPaddingTop();
    }

    public int getPaddingBottom() {
        return parent.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }

    /** The child's top less the inset its decorations take above it. */
    public int getDecoratedTop(View child) {
        // Throws ClassCastException if the child's params are not ItemLayoutParams; a child with
        // top 40 and a top inset of 8 gives 32.
        return child.getTop() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.top;
    }

    /** The child's bottom plus the inset its decorations take below it. */
    public int getDecoratedBottom(View child) {
        // The same cast rule applies; a bottom of 100 with an inset of 4 gives 104.
        return child.getBottom() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.bottom;
    }
}
