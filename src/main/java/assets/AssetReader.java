/*
 * Reads an asset file, or any stream, into a string by buffering all its bytes and decoding them
 * as UTF-8.
 */
package assets;

import com.fongmi.android.tv.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads text from the app's assets. */
public final class AssetReader {

    private AssetReader() {
    }

    /** The UTF-8 text of an asset, an "assets://" prefix dropped; "" when it cannot be read. */
    public static String readText(String path) {
        try (InputStream in = App.instance.getAssets().open(path.replaceFirst("^assets://", ""))) {
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** The rest of a stream as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        // Copies the stream in 8 KB chunks until end of stream and leaves closing it to the
        // caller.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
