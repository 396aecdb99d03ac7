/*
 * Holds static helpers: one detects an image type by asking a list of header readers over a shared
 * byte buffer, the other gives the application's downloads folder on external storage.
 */
package helper;

import android.os.Environment;

import app.image.ImageHeaderReader;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

/** Shared helpers. */
public final class Utils {

    private Utils() {
    }

    /**
     * Asks the readers in order; the first type other than UNKNOWN wins. The buffer is rewound
     * after each reader, even when it throws. No data gives UNKNOWN.
     */
    public static ImageType imageTypeOf(List<ImageHeaderReader> readers, ByteBuffer buffer)
            throws IOException {
        if (buffer != null) {
            for (ImageHeaderReader reader : readers) {
                // The cast to Buffer binds the rewind below to Buffer.position(int), present on
                // every runtime, instead of ByteBuffer's covariant override, which older runtimes
                // lack.
                try {
                    ImageType type = reader.getType(buffer);
                    if (type != ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    ((Buffer) buffer).position(0);
                }
            }
        }
        return ImageType.UNKNOWN;
    }

    /** The app's download folder. */
    public static File downloadDir() {
        return App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
