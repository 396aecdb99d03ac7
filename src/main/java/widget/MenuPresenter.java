/*
 * Holds a menu model and an optional callback; both start as null.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

/** Shows a menu; callback, if set, hears of closes and submenus. */
public class MenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;
}
