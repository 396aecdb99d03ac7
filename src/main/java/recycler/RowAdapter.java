/*
 * Base class for list adapters: the caller asks getItemCount, creates one holder per view type,
 * and binds each holder to a row index.
 */
package recycler;

import android.view.ViewGroup;

/** A list adapter: counts its rows, creates their holders and binds them. */
public abstract class RowAdapter {

    public abstract int getItemCount();

    public abstract void onBindViewHolder(RowHolder holder, int index);

    public abstract RowHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
