/*
 * A callback that receives the progress of one item, by index, as a float.
 */
package widget;

/** Told of the progress of the item at index. */
public interface ProgressListener {

    void onProgress(int index, float fraction);
}
