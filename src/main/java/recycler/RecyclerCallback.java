/*
 * The child count and the children that a list layout gives to its callers.
 */
package recycler;

import android.view.View;

/** The children of a list's layout. */
public interface RecyclerCallback {

    int getChildCount();

    View getChildAt(int index);
}
