// Stand-in for androidx.fragment's DialogFragment: its view, whether it shows a dialog, and the
// dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    /** Whether the fragment shows its view in a dialog. */
    public boolean showsDialog;
    /** The dialog, once made. */
    public Dialog dialog;
    /**
     * Public here; in androidx, Fragment holds the view and requireView reads it through
     * getView().
     */
    public View view;

    /** The fragment's view; throws when it has none. */
    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return view;
    }
}
