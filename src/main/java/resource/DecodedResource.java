/*
 * A LoadedResource subtype that marks values made by a decoder; get() behaves the same.
 */
package resource;

/** A resource made by a decoder: a LoadedResource under the decoders' name. */
public class DecodedResource extends LoadedResource {

    public DecodedResource(Object value) {
        super(value);
    }
}
