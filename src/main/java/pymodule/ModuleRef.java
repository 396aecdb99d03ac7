/*
 * Wraps one Python module object so it can be passed around with a type.
 */
package pymodule;

import com.chaquo.python.PyObject;

/** A loaded Python module. */
public final class ModuleRef {
    public final PyObject pyObject;

    public ModuleRef(PyObject pyObject) {
        this.pyObject = pyObject;
    }
}
