/*
 * Lets decoding code ask the encoded data for its type, orientation and alpha, decode it with
 * given options, and then release what reading held through cleanup.
 */
package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

/** Encoded image data that can tell its header facts and decode itself. */
public interface ImageSource {

    ImageType getImageType() throws IOException;

    /** The orientation tag, or -1 when unknown. */
    int getOrientation() throws IOException;

    boolean hasAlpha() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    /** Releases what reading the data held. */
    void cleanup();
}
