/*
 * Offers only the code constructor, so it cannot be inflated from an XML layout.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.LinearLayout;

/** A horizontal layout of a left and a right part. */
public class CustomLeftRightLayout extends LinearLayout {

    public CustomLeftRightLayout(Context context) {
        super(context);
    }
}
