/*
 * Encodes the source's Bitmap as PNG into memory and wraps the bytes in a new LoadedResource. The
 * options are ignored, and a source that does not hold a Bitmap makes the cast throw.
 */
package bitmap;

import android.graphics.Bitmap;

import app.image.Options;

import java.io.ByteArrayOutputStream;

import resource.LoadedResource;
import transcode.Transcoder;

/** Turns a bitmap into its bytes encoded as PNG. */
public final class BitmapTranscoder implements Transcoder {

    @Override
    public LoadedResource transcode(LoadedResource source, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) source.get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        return new LoadedResource(out.toByteArray());
    }
}
