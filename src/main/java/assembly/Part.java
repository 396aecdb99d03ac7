package assembly;

/** One part an Assembly is built from. */
public interface Part {
}
