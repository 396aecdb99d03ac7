/*
 * Declares the callback that receives and returns window insets for a view.
 */
package insets;

import android.view.View;

/** Told of window insets applied to a view; returns the insets left. */
public interface InsetsListener {

    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets);
}
