// Stand-in for the script engine's (Rhino's) ArrayBuffer object: its bytes and the byteLength accessor.
package org.mozilla.javascript.typedarrays;

import org.mozilla.javascript.Scriptable;

public class NativeArrayBuffer implements Scriptable {
    final byte[] buffer;

    public NativeArrayBuffer(int length) {
        buffer = new byte[length];
    }

    /** byteLength of an ArrayBuffer. */
    public static Object i(Scriptable thisObj) {
        return ((NativeArrayBuffer) thisObj).buffer.length;
    }
}
