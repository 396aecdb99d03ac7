/*
 * Wraps one menu that a cascading popup is showing.
 */
package menu;

/** A showing menu of a cascading popup. */
public class MenuInfo {
    public final MenuData menu;

    public MenuInfo(MenuData menu) {
        this.menu = menu;
    }
}
