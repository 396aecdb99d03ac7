/*
 * A transcoder that takes an AnimatedDrawable resource and returns a new resource wrapping the
 * drawable's data.
 */
package transcode;

import app.image.Options;

import gif.AnimatedDrawable;

import resource.LoadedResource;

/** Turns an animated drawable into its encoded bytes. */
public final class AnimatedTranscoder implements Transcoder {

    @Override
    public LoadedResource transcode(LoadedResource source, Options options) {
        // A source that does not hold an AnimatedDrawable throws ClassCastException; the byte
        // array is passed on as is, and options are not read.
        return new LoadedResource(((AnimatedDrawable) source.get()).data);
    }
}
