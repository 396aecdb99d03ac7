// Stand-in for the script engine's (Rhino's) DataView object: a window on an ArrayBuffer and its
// buffer, byteLength and byteOffset accessors.
package org.mozilla.javascript.typedarrays;

import org.mozilla.javascript.Scriptable;

public class NativeDataView implements Scriptable {
    final NativeArrayBuffer arrayBuffer;
    final int offset;
    final int byteLength;

    public NativeDataView(NativeArrayBuffer arrayBuffer, int offset, int byteLength) {
        this.arrayBuffer = arrayBuffer;
        this.offset = offset;
        this.byteLength = byteLength;
    }

    private static NativeDataView view(Scriptable thisObj) {
        return (NativeDataView) thisObj;
    }

    /** buffer of a DataView. */
    public static Object t(Scriptable thisObj) {
        return view(thisObj).arrayBuffer;
    }

    /** byteLength of a DataView. */
    public static Object l(Scriptable thisObj) {
        return view(thisObj).byteLength;
    }

    /** byteOffset of a DataView. */
    public static Object j(Scriptable thisObj) {
        return view(thisObj).offset;
    }
}
