// Stand-in for the image library's header parser: only its image type enum (what a header reader
// finds in the data).
package com.bumptech.glide.load;

public interface ImageHeaderParser {

    /** The type of an encoded image. */
    enum ImageType {
        GIF,
        JPEG,
        /**
         * Glide also has constants such as PNG_A and WEBP_A.
         */
        PNG,
        WEBP,
        UNKNOWN
    }
}
