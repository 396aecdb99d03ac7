/*
 * Adapts a Python spider to the Java spider API: each call goes to a module-level function with
 * the spider object passed as its first argument.
 */
package com.fongmi.chaquo;

import android.content.Context;

import com.chaquo.python.PyObject;

import java.util.Map;

/** A Python spider: object is made by module's spider(); init and proxy go to the module. */
public class Spider extends com.github.catvod.crawler.Spider {
    private final PyObject module;
    private final PyObject object;

    public Spider(PyObject module, PyObject object, String name) {
        this.module = module;
        this.object = object;
    }

    @Override public void init(Context context, String extend) {
        module.callAttr("init", object, extend);
    }

    @Override public Object[] proxy(Map params) {
        // The Python result is converted with toJava into a Java Object array for the caller.
        return module.callAttr("proxy", object, params).toJava(Object[].class);
    }
}
