/*
 * Extends AlertDialog.Builder with a themed constructor and withView, which sets the content view
 * and returns this for chaining.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Builds the app's dialogs around a content view. */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogBuilder withView(View view) {
        setView(view);
        return this;
    }
}
