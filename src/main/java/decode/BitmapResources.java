/*
 * Wraps a decoded bitmap in a LoadedResource so it can be handed on like any other loaded
 * resource.
 */
package decode;

import android.graphics.Bitmap;

import pool.BitmapCache;
import resource.LoadedResource;

/** Makes resources of bitmaps. */
public final class BitmapResources {

    private BitmapResources() {
    }

    /** A resource of the bitmap, which belongs to the given pool. */
    public static LoadedResource wrap(Bitmap bitmap, BitmapCache pool) {
        return new LoadedResource(bitmap);
    }
}
