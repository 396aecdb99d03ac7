// Stand-in for androidx.fragment's obfuscated DialogFragment: its view, whether it shows a dialog,
// and the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class o_2 extends w_2 {
    /** Whether the fragment shows its view in a dialog. */
    public boolean n0_3;
    /** The dialog, once made. */
    public Dialog r0;
    public View view;

    /** The fragment's view; throws when it has none. */
    public View O() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return view;
    }
}
