// Stand-in for Material's Slider: a plain view, inflatable from a layout.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bare View with no value, range or listeners, unlike Material's Slider.
 */
public class Slider extends View {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
