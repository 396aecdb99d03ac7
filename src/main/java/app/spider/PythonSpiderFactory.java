/*
 * Builds a Python-backed spider. apply takes the module object from the host, calls its spider
 * function with the app root directory's absolute path and the module name, and wraps the module
 * and the result in a Spider. It then sets the site key and initialises the spider with the extend
 * string. The input is ignored, and any throwable is printed and replaced by a SpiderNull, so
 * callers always receive a spider.
 */
package app.spider;

import com.chaquo.python.PyObject;
import com.fongmi.android.tv.App;
import com.fongmi.chaquo.Spider;
import com.github.catvod.crawler.SpiderNull;

import java.util.function.Function;

import python.PythonHost;
import pymodule.ModuleRef;
import storage.Dirs;

/** Creates a Python spider; returns a {@link SpiderNull} on failure. */
public final  class PythonSpiderFactory implements Function {
    public final String moduleName;
    public final String siteKey;
    public final String extend;
    public final PythonHost host;

    public PythonSpiderFactory(PythonHost host, String moduleName, String siteKey, String extend) {
        this.host = host;
        this.moduleName = moduleName;
        this.siteKey = siteKey;
        this.extend = extend;
    }

    @Override public Object apply(Object o) {
        try {
            PyObject module = ((ModuleRef) host.module).pyObject;
            PyObject object = module.callAttr("spider", Dirs.root().getAbsolutePath(), moduleName);
            Spider spider = new Spider(module, object, moduleName);
            spider.siteKey = siteKey;
            spider.init(App.instance, extend);
            return spider;
        } catch (Throwable e) {
            e.printStackTrace();
            return new SpiderNull();
        }
    }
}
