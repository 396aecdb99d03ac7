/*
 * Holds the views of an inflated slider dialog: a FrameLayout returned as the binding's root view
 * and the slider inside it, through which callers read and set the value.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.RootBinding;

import com.google.android.material.slider.Slider;

/** Binding of a dialog layout holding one slider; the int names the layout, only one is used. */
public final class DialogBinding implements RootBinding {

    public final FrameLayout root;
    public final Slider slider;

    public DialogBinding(FrameLayout root, Slider slider, int layout) {
        this.root = root;
        this.slider = slider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
