// Stand-in for the media library's seek position holder, which an extractor may set to ask for a
// jump; the ASF extractor never does.
package androidx.media3.extractor;

/**
 * Empty here; media3's holds a public long position.
 */
public class PositionHolder {
}
