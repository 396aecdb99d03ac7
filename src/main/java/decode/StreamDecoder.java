/*
 * Turns an encoded stream into a bitmap by handing it straight to BitmapFactory.
 */
package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Decodes encoded image streams. */
public final class StreamDecoder {

    private StreamDecoder() {
    }

    /**
     * Decodes the stream of the given source with BitmapFactory; null when it can't be decoded
     * or only bounds were asked for.
     */
    public static Bitmap decode(InputStream stream, BitmapFactory.Options options, ImageSource source) {
        // No padding rectangle is asked for; options decides sampling and whether only the bounds
        // are read into it.
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
