package access;

/** Accessibility information about one node. */
public class NodeInfo {
}
