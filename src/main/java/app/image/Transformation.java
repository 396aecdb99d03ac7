package app.image;

import android.content.Context;

import resource.DecodedResource;

/**
 * A transformation that can be applied to a decoded resource.
 */
public interface Transformation extends DigestUpdater {
    /**
     * Returns the transformed resource.
     */
    DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);
}
