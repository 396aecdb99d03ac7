package util;

public final class Constants {
    /** The empty default value. */
    public static final String DEFAULT = "";

    private Constants() {
    }
}
