/*
 * The callback a loader's loadable uses to ask for loading to continue.
 */
package source;

/** Told by a loader's loadable. */
public interface LoaderCallback {

    void onContinueLoadingRequested(Loader loader);
}
