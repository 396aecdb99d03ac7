// Stand-in for the QuickJS wrapper's com.whl.quickjs.wrapper.QuickJSContext, a JavaScript context.
// No engine runs here: scripts are taken in and a function call answers null.
package com.whl.quickjs.wrapper;

public class QuickJSContext {
    /**
     * Ignores both arguments and returns null, where the real context runs the script and returns
     * its result.
     */
    public Object evaluate(String script, String fileName) {
        return null;
    }

    public Object call(String function, Object... args) {
        return null;
    }
}
