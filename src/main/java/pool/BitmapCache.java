package pool;

/** The bitmap pool that bitmap resources belong to. */
public final class BitmapCache {
}
