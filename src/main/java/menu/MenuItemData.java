/*
 * Identifies a menu item by its integer id.
 */
package menu;

/** A menu item, by its id. */
public class MenuItemData {
    public final int id;

    public MenuItemData(int id) {
        this.id = id;
    }
}
