/*
 * Declares one method that writes data to a file and reports success.
 */
package app.image;

import java.io.File;

/**
 * Writes data to a file, returning whether it succeeded.
 */
public interface FileEncoder {

  boolean encode(Object data, File file, Options options);
}
