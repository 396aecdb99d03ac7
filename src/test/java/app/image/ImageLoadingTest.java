/*
 * Tests the image side of LoaderHolder and of Options under Robolectric: option defaults, equality
 * and digests, bitmap decoding, header readers tried in order over a rewound buffer, the
 * transcoding of drawables to bytes, and the native library path. Each test builds its own holder,
 * so no state carries over between tests. The red 2×2 bitmap is the shared source of pixels.
 */
package app.image;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;

import app.player.LoaderHolder;
import bitmap.BitmapTranscoder;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import gif.AnimatedDrawable;
import pool.*;
import resource.LoadedResource;
import transcode.AnimatedTranscoder;

import java.io.*;
import java.nio.ByteBuffer;
import java.security.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap compress and decode work on real pixels, which the red-pixel
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    { red.eraseColor(Color.RED); }

    /** Notes the buffer position it is handed, reads a byte, gives fixed answers. */
    record Reader(ImageType type, int turn, boolean alpha, List<Integer> seen) implements ImageHeaderReader {
        Reader(ImageType type, int turn, boolean alpha) { this(type, turn, alpha, new ArrayList<>()); }
        /**
         * Because read moves the position by one, a reader reached without a rewind would record a
         * non-zero position.
         */
        private void read(ByteBuffer b) { seen.add(b.position()); b.get(); }
        public ImageType getType(InputStream is) { return null; }
        public ImageType getType(ByteBuffer b) { read(b); return type; }
        public int getOrientation(InputStream is, BufferPool p) { return 0; }
        public int getOrientation(ByteBuffer b, BufferPool p) { read(b); return turn; }
        public boolean hasAlpha(InputStream is, BufferPool p) { return false; }
        public boolean hasAlpha(ByteBuffer b, BufferPool p) { read(b); return alpha; }
    }

    /**
     * Each call makes a new holder and a new pool, so the seen lists only record calls from one
     * test.
     */
    private LoaderHolder holder(ByteBuffer data, Reader... readers) {
        return new LoaderHolder(1, data, List.of(readers), new BufferPool());
    }

    @Test
    public void options() throws Exception {
        // An empty key is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new Option("", 1, Option.EMPTY_UPDATER));
        Option size = new Option("size", 1, (key, value, md) -> { md.update(key); md.update(value.toString().getBytes()); });
        Options options = new Options(), same = new Options();
        // With no value put, valueOf falls back to the default of 1.
        assertEquals(1, options.valueOf(size));
        options.values.put(size, 5);
        options.values.put(Option.of(true, "plain"), false);
        assertEquals(5, options.valueOf(size));
        MessageDigest digest = MessageDigest.getInstance("MD5");
        options.updateDigest(digest);
        // Only size adds bytes, its key and then 5, so the digest equals the MD5 of size5; the
        // plain option contributes nothing.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest("size5".getBytes()), digest.digest());
        same.values.put(Option.of(true, "plain"), false);
        same.values.put(size, 5);
        // same receives the entries in the other order yet is equal and has the same hash, so
        // equality follows contents, not insertion order.
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
        same.values.put(size, 6);
        assertNotEquals(options, same);
        // Equal options digest alike whatever order they were put in.
        Option width = new Option("width", 0, size.updater);
        Options first = new Options(), second = new Options();
        first.values.put(width, 640);
        first.values.put(size, 480);
        second.values.put(size, 480);
        second.values.put(width, 640);
        MessageDigest one = MessageDigest.getInstance("SHA-256"), two = MessageDigest.getInstance("SHA-256");
        first.updateDigest(one);
        second.updateDigest(two);
        assertArrayEquals(one.digest(), two.digest());
    }

    @Test
    public void decodeAndNoData() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A holder with data and no readers still decodes: the PNG of the red bitmap comes back
        // red at pixel (1,1).
        assertEquals(Color.RED, holder(ByteBuffer.wrap(png.toByteArray())).decodeBitmap(null).getPixel(1, 1));
        // With null data the holder answers UNKNOWN, -1 and false instead of the reader's PNG, 6
        // and true; the reader would fail on a null buffer, so it is never asked.
        LoaderHolder empty = holder(null, new Reader(PNG, 6, true));
        assertEquals(UNKNOWN, empty.getImageType());
        assertEquals(-1, empty.getOrientation());
        assertFalse(empty.hasAlpha());
    }

    @Test
    public void rewindAndFirstAnswer() throws IOException {
        Reader none = new Reader(UNKNOWN, -1, false), first = new Reader(GIF, 3, true), later = new Reader(JPEG, 8, true);
        // The buffer starts at position 5, yet every reader records 0, so the holder rewinds to
        // the start before each reader call.
        LoaderHolder holder = holder(ByteBuffer.wrap(new byte[8]).position(5), none, first, later);
        // none gives only UNKNOWN, -1 and false, so the holder moves on to first, the first reader
        // with a real answer, which wins all three questions.
        assertEquals(GIF, holder.getImageType());
        assertEquals(3, holder.getOrientation());
        assertTrue(holder.hasAlpha());
        assertEquals(List.of(0, 0, 0), none.seen());
        assertEquals(List.of(0, 0, 0), first.seen());
        // Once first has answered, later is never asked.
        assertTrue(later.seen().isEmpty());
    }

    @Test
    public void transcode() {
        LoaderHolder holder = new LoaderHolder(1, new BitmapCache(), new BitmapTranscoder(), new AnimatedTranscoder());
        // A BitmapDrawable becomes encoded bytes that decode back to the red pixels.
        byte[] png = (byte[]) holder.transcode(new LoadedResource(new BitmapDrawable(context.getResources(), red)), null).get();
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(1, 1));
        byte[] gif = "GIF89a".getBytes();
        // An AnimatedDrawable gives back its own array, the same instance, with no re-encoding.
        assertSame(gif, holder.transcode(new LoadedResource(new AnimatedDrawable(gif)), null).get());
        // A drawable that neither transcoder accepts yields null instead of an exception.
        assertNull(holder.transcode(new LoadedResource(new ColorDrawable(Color.BLUE)), null));
    }

    @Test
    public void nativeLibFile() {
        // The file sits in the app's lib folder under System.mapLibraryName of the name, which on
        // Android adds the lib prefix and the .so suffix.
        assertEquals(new File(context.getDir("lib", 0), System.mapLibraryName("pl_droidsonroids_gif")),
                new LoaderHolder(16).getNativeLibFile(context));
    }
}
