/*
 * Holds a cascading popup's open menus and a main-looper handler, so posted hover tasks run on the
 * UI thread.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup of cascading menus: those showing, outermost first, and the handler of its hover tasks. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> showingMenus = new ArrayList<>();
}
