package app.image;

import java.io.IOException;

import resource.DecodedResource;

/**
 * A resource decoder that can create a resource given a source and options.
 */
public interface ResourceDecoder {

  /** Returns {@code true} if the source is of a type that the decoder can decode. */
  boolean canHandle(Object source, Options options) throws IOException;

  /** Decodes a resource from the given source. */
  DecodedResource decode(Object source, int width, int height, Options options)
      throws Exception;
}
