/*
 * Tags a small strategy object with the int kind that selects its behavior.
 */
package support;

/** Small strategy objects picked by kind (12, 13: the GIF library holder; 28: the DRM provider). */
public final class IndexedStrategy {
    public final int kind;

    public IndexedStrategy(int kind) {
        this.kind = kind;
    }
}
