/*
 * Holds the context whose cache directory backs the animation network cache.
 */
package lottie;

import android.content.Context;

/** Owns the animation network cache: the context whose cache directory holds it. */
public class CacheOwner {
    public final Context context;

    public CacheOwner(Context context) {
        this.context = context;
    }
}
