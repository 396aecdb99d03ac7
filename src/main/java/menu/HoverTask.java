/*
 * Runnable posted when a hover lingers: it closes only the next menu, with closeAll false, then
 * asks the hovered menu to perform the item's action.
 */
package menu;

import widget.MenuHoverListener;

/** Run when hovering an item lasts: closes the menu shown after the hovered one, then acts on the item. */
public class HoverTask implements Runnable {
    private final MenuInfo nextInfo;
    private final MenuItemData item;
    private final MenuData menu;

    /** owner is the hover listener that posts the task. */
    public HoverTask(MenuHoverListener owner, MenuInfo nextInfo, MenuItemData item, MenuData menu) {
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        // MenuData inherits MenuModel's performIdentifierAction, which does nothing and returns
        // false.
        menu.performIdentifierAction(item.id, 0);
    }
}
