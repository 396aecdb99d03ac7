package app.image;

import java.security.MessageDigest;

/**
 * Adds an option's key and value to a digest.
 */
public interface KeyDigester {

  /**
   * Adds data identifying the given value to the given {@link MessageDigest}.
   *
   * @param key The bytes of the option's key.
   * @param value The value to identify.
   * @param messageDigest The {@link MessageDigest} to put the identifying data into.
   */
  void update(byte[] key, Object value, MessageDigest messageDigest);
}
