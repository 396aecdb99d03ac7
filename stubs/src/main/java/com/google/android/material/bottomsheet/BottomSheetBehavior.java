// Stand-in for material's BottomSheetBehavior: only its list of sheet callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    /** The callbacks told of the sheet's state and slide. */
    public final ArrayList<Object> callbacks = new ArrayList<>();
}
