/*
 * Immutable record of an image's height, url, width and resolution level, set once by the
 * constructor.
 */
package media;

/** An image: its size (-1 when unknown), url and resolution level (1 high to 4 unknown). */
public class Image {
    public final int height;
    public final String url;
    public final int width;
    public final int level;

    public Image(int height, String url, int width, int level) {
        this.height = height;
        this.url = url;
        this.width = width;
        this.level = level;
    }
}
