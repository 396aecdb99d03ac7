/*
 * Implementations feed their identifying bytes into the digest; CHARSET gives them a shared UTF-8
 * charset for turning strings into bytes.
 */
package app.image;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Adds the data that identifies it to a cache key digest. */
public interface DigestUpdater {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
