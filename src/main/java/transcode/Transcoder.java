/*
 * One conversion step from a resource to another resource, guided by options.
 */
package transcode;

import app.image.Options;

import resource.LoadedResource;

/** Turns a resource of one type into a resource of another. */
public interface Transcoder {

    LoadedResource transcode(LoadedResource source, Options options);
}
