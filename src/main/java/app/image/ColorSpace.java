package app.image;

/** Defines the preferred color space when decoding images. */
public enum ColorSpace {
    /** Prefer the sRGB color space. */
    SRGB,

    /** Prefer the Display P3 color space. */
    DISPLAY_P3,
}
