package dom;

import org.jsoup.nodes.TextNode;

/** A text node of a parsed page. */
public class TextDomNode extends TextNode implements DomNode {
    public TextDomNode(String text) {
        super(text);
    }

    public String wholeText() {
        return getWholeText();
    }

    @Override public String html() {
        return outerHtml();
    }
}
