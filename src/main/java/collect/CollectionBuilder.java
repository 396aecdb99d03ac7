/*
 * Declares the single add step through which builders collect elements before building.
 */
package collect;

/** Gathers elements for a collection that cannot change once built. */
public interface CollectionBuilder {

    void add(Object element);
}
