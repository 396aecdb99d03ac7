/*
 * Pairs one list row with the view it shows.
 */
package recycler;

import android.view.View;

/** Holds the view of one list row. */
public class RowHolder {

    public final View itemView;

    public RowHolder(View itemView) {
        this.itemView = itemView;
    }
}
