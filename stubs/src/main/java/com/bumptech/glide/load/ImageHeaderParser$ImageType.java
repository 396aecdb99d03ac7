// Stands in for the image library's image type enum (what a header reader finds in the data).
package com.bumptech.glide.load;

/** The type of an encoded image. */
public enum ImageHeaderParser$ImageType {
    GIF,
    JPEG,
    PNG,
    WEBP,
    UNKNOWN
}
