/*
 * Shared Python state for spiders: one module, the spider objects by key, and the key that do=py
 * requests go to.
 */
package python;

import com.chaquo.python.PyObject;

import java.util.concurrent.ConcurrentHashMap;

import pymodule.ModuleRef;

/** The Python side of the spiders: the app module, its spiders by key and the current key. */
public final class PythonHost {
    public final int kind;
    public ModuleRef module = new ModuleRef(new PyObject());
    /**
     * A ConcurrentHashMap, so several threads may read and write it, and it rejects null keys and
     * null values.
     */
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    /** The key of the spider that do=py requests reach. */
    public String currentKey;

    public PythonHost(int kind) {
        this.kind = kind;
    }
}
