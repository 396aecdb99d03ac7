package dom;

import org.jsoup.nodes.Element;

/** An element of a parsed page. */
public class DomElement extends Element implements DomNode {
    public DomElement(String tag) {
        super(tag);
    }
}
