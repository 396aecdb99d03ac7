package provider;

/** One source an Assembly is built from. */
public interface Source {
}
