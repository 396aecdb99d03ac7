package menu;

/** The menu under the name the hover listener uses. */
public class MenuData extends MenuModel {
}
