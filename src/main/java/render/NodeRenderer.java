package render;

import dom.DomElement;
import dom.DomNode;

/** Renders the nodes of an element through its handler. */
public class NodeRenderer {
    public final Handler handler;

    public NodeRenderer(Handler handler) {
        this.handler = handler;
    }

    /** Renders one child node of its parent. */
    public interface Handler {
        Object handle(DomElement parent, DomNode node);
    }
}
