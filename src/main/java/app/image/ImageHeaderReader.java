package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import pool.BufferPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads type, orientation and alpha information from encoded image headers.
 */
public interface ImageHeaderReader {
    /**
     * @param is The InputStream containing image header data.
     * @return The type of image contained within the data.
     */
    ImageType getType(InputStream is) throws IOException;

    /**
     * @param buffer The {@link ByteBuffer} containing image header data.
     * @return The type of image contained within the data.
     */
    ImageType getType(ByteBuffer buffer) throws IOException;

    /**
     * @param is            The InputStream containing image header data.
     * @param byteArrayPool A byte array pool to use during reads
     * @return The orientation tag contained within the header.
     */
    int getOrientation(InputStream is, BufferPool byteArrayPool) throws IOException;

    /**
     * @param buffer        The {@link ByteBuffer} containing image header data.
     * @param byteArrayPool A byte array pool to use during reads
     * @return The orientation tag contained within the header.
     */
    int getOrientation(ByteBuffer buffer, BufferPool byteArrayPool) throws IOException;

    /**
     * @param is            The InputStream containing image data to check.
     * @param byteArrayPool A byte array pool to use during reads
     * @return True if the media has an alpha channel, false otherwise.
     */
    boolean hasAlpha(InputStream is, BufferPool byteArrayPool) throws IOException;

    /**
     * @param buffer        The {@link ByteBuffer} containing image data to check.
     * @param byteArrayPool A byte array pool to use during reads
     * @return True if the media has an alpha channel, false otherwise.
     */
    boolean hasAlpha(ByteBuffer buffer, BufferPool byteArrayPool) throws IOException;
}
