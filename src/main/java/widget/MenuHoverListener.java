/*
 * Hover callbacks for menu items: on entry the listener gets the item's data, on exit the platform
 * MenuItem.
 */
package widget;

import android.view.MenuItem;

import menu.MenuData;
import menu.MenuItemData;

/** Told when the pointer enters or leaves a menu item. */
public interface MenuHoverListener {

    void onItemHoverEnter(MenuData menu, MenuItemData item);

    void onItemHoverExit(MenuData menu, MenuItem item);
}
