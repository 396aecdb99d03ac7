/*
 * Ties a submenu to its parent menu and opening item, and resolves its root through the parent.
 */
package menu;

import android.view.MenuItem;

/** A submenu: opened from item of parentMenu, and sharing its parent's root. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        // Recurses up the chain: a submenu of a submenu of R returns R.
        return parentMenu.getRootMenu();
    }
}
