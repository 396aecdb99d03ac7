// Stand-in for Chaquopy's com.chaquo.python.PyObject, an object of the embedded Python runtime.
// No interpreter runs here: calling an attribute gives a new empty object, which is null in Java.
package com.chaquo.python;

public class PyObject {
    public PyObject callAttr(String name, Object... args) {
        return new PyObject();
    }

    public <T> T toJava(Class<T> type) {
        // Chaquopy converts here, or throws ClassCastException.
        return null;
    }
}
