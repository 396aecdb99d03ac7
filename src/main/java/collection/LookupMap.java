package collection;

/** A lookup table by key; the array map under another name. */
public class LookupMap extends IndexedArrayMap {
}
