/*
 * Each instance owns its own CryptoInfo, created with the object.
 */
package decoder;

import android.media.MediaCodec;

/** The encryption data of a sample, as the codec takes it. */
public class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
