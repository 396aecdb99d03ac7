/*
 * Forwards the closing of menus to the window's callback.
 */
package delegate;

import android.view.Window;

import menu.MenuModel;

/** The window side of menus: tells the window callback of panel events (feature id 108). */
public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback, if any, that the action-bar panel closed. */
    public void handleMenuClosed(MenuModel menu) {
        // The callback is read at each call, since a window's callback can be set or replaced at
        // any time; when none is set, nothing is told.
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
