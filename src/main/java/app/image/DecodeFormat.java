/*
 * Lists the two pixel formats a decoder may prefer, with ARGB_8888 as the default.
 */
package app.image;

/**
 * The preferred pixel format for decoding images.
 */
public enum DecodeFormat {
  /** Prefer ARGB_8888 pixels. */
  PREFER_ARGB_8888,

  /** Prefer RGB_565 pixels. */
  PREFER_RGB_565;

  public static final DecodeFormat DEFAULT = DecodeFormat.PREFER_ARGB_8888;
}
