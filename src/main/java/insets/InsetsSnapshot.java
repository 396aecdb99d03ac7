package insets;

/** The window insets at one moment. */
public class InsetsSnapshot {
}
