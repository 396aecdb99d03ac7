/*
 * Renders element nodes by passing each child node, together with its parent, to a single handler.
 */
package render;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/** Renders the nodes of an element through its handler. */
public class NodeRenderer {
    public final Handler handler;

    public NodeRenderer(Handler handler) {
        this.handler = handler;
    }

    /** Renders one child node of its parent. */
    public interface Handler {
        /**
         * Returns what the rendering produced for the node; the handler decides its type.
         */
        Object handle(Element parent, Node node);
    }
}
