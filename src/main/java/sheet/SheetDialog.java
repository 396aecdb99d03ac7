/*
 * A dialog that owns a bottom sheet: the constructor makes a FrameLayout as the sheet view, the
 * behavior is created with the dialog, and the insets callback is assigned later.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A dialog showing a bottom sheet; its insets callback follows the window insets. */
public class SheetDialog extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final View sheetView;
    /**
     * Null until it is assigned; the constructor does not create it.
     */
    public InsetsCallback insetsCallback;

    public SheetDialog(Context context) {
        super(context);
        sheetView = new FrameLayout(context);
    }
}
