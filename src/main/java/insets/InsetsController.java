/*
 * Keeps the view whose surrounding system-bar insets it controls.
 */
package insets;

import android.view.View;

/** Controls the window insets (system bars) around a view, from API 30 on. */
public class InsetsController {
    public View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
