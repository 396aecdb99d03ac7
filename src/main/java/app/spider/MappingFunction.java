/*
 * Holds two mappings behind one Function. Kind 0 takes a map entry, invokes the static Method
 * stored in its value with the stored parameter map, and returns the resulting Object array. Every
 * other kind passes a jsoup node to the stored renderer's handler along with the stored element.
 */
package app.spider;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import render.NodeRenderer;

/** A function whose mapping is selected by {@code kind}. */
public final  class MappingFunction implements Function {
    public final Object source;
    public final Object argument;
    public final int kind;
    public MappingFunction(Object source, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override public Object apply(Object o) {
        switch (kind) {
            case 0: {
                Map params = (Map) argument;
                Map.Entry entry = (Map.Entry) o;
                Method method = (Method) entry.getValue();
                // The result stays null when the entry holds no method or when invocation fails,
                // and that includes a return value that is not an Object array, because the cast
                // sits inside the try.
                Object[] result = null;
                if (method != null) {
                    try {
                        // A null receiver works only for static methods; an instance method throws
                        // NullPointerException, which the catch prints.
                        result = (Object[]) method.invoke(null, params);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return result;
            }
            default: return ((NodeRenderer) source).handler.handle((Element) argument, (Node) o);
        }
    }
}
