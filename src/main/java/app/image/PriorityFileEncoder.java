package app.image;

/**
 * A {@link FileEncoder} that also reports a priority for the given options.
 */
public  interface PriorityFileEncoder extends FileEncoder {

  /**
   * Returns the priority of the encoder for the given options.
   */
  int getPriority(Options options);
}
