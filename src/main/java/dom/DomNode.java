package dom;

/** A node of a parsed page (a jsoup node). */
public interface DomNode {
    boolean nameIs(String name);

    String html();
}
