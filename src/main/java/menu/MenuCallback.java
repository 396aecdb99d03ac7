/*
 * Declares the callbacks a menu uses to report being closed and being selected.
 */
package menu;

/** Told when a menu closes and when a menu (a submenu) is chosen to open. */
public interface MenuCallback {

    void onMenuClosed(MenuModel menu, boolean closeAll);

    /** Whether the callback handled the menu. */
    boolean onMenuItemSelected(MenuModel menu);
}
