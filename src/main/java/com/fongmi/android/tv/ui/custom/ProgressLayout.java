/*
 * Offers only the code constructor, so it cannot be inflated from an XML layout.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that shows loading progress over its content. */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        super(context);
    }
}
