/*
 * Implements the platform Menu interface as an always-empty menu: every add throws, removals and
 * group settings do nothing, and lookups report no items. Its only behaviour is closing, which
 * forwards to the callback if one is set, and finding the root menu, which submenus override to
 * walk up their parents.
 */
package menu;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * A menu that holds no items of its own: adding one is refused. Closing it tells its callback,
 * and a menu that is no submenu is its own root.
 */
public class MenuModel implements Menu {
    /**
     * May stay null; closing then tells nobody.
     */
    public MenuCallback callback;

    public MenuModel getRootMenu() {
        // A menu with no parent is its own root; SubMenuModel overrides this to follow the parent
        // chain.
        return this;
    }

    /** Tells the callback, if any, with closeAll saying whether every open menu closes. */
    public void close(boolean closeAll) {
        if (callback != null) {
            callback.onMenuClosed(this, closeAll);
        }
    }

    @Override
    public void close() {
        // The Menu interface's close shuts every open menu, so closeAll is passed as true.
        close(true);
    }

    /**
     * Adding items or submenus throws UnsupportedOperationException, which keeps size() at 0 for
     * the menu's whole life.
     */
    @Override public MenuItem add(CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public MenuItem add(int titleRes) { throw new UnsupportedOperationException(); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException(); }
    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int titleRes) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException(); }
    /**
     * Reports that no intent options were added and leaves outSpecificItems alone.
     */
    @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { return 0; }
    @Override public void removeItem(int id) {}
    @Override public void removeGroup(int groupId) {}
    @Override public void clear() {}
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {}
    @Override public void setGroupVisible(int group, boolean visible) {}
    @Override public void setGroupEnabled(int group, boolean enabled) {}
    /**
     * With no items, queries answer empty: no visible items, no item found and size 0.
     */
    @Override public boolean hasVisibleItems() { return false; }
    @Override public MenuItem findItem(int id) { return null; }
    @Override public int size() { return 0; }
    /**
     * Every index is out of range because size() is always 0.
     */
    @Override public MenuItem getItem(int index) { throw new IndexOutOfBoundsException(); }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    /**
     * No item ever matches, so shortcuts and identifier actions all return false.
     */
    @Override public boolean performIdentifierAction(int id, int flags) { return false; }
    @Override public void setQwertyMode(boolean isQwerty) {}
}
