/*
 * Lets bounds checks read the children, their decorated start and bottom edges, and the free
 * space, without needing a concrete layout.
 */
package recycler;

import android.view.View;

/** Edges used to check whether children lie within their parent's bounds. */
public interface BoundsCallback {

    int getChildCount();

    View getChildAt(int index);

    int getDecoratedStart(View view);

    int getDecoratedBottom(View view);

    int getFreeSpace();
}
