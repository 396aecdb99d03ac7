/*
 * Keeps a bottom sheet view and the insets it was shown with; the window is supplied later through
 * setWindow.
 */
package sheet;

import android.view.View;
import android.view.Window;

import insets.InsetsSnapshot;

/** A bottom sheet callback for a sheet and the window insets it was shown with, in its window. */
public class InsetsCallback {
    private final View sheet;
    private final InsetsSnapshot insets;
    /**
     * Null until setWindow is called.
     */
    private Window window;

    public InsetsCallback(View sheet, InsetsSnapshot insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
