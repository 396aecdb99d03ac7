/*
 * Implementations return the top view of the hierarchy they bind.
 */
package binding;

import android.view.View;

/** A view binding: gives the root view of what it binds. */
public interface RootBinding {

    View getRoot();
}
