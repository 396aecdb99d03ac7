// Stand-in for androidx.leanback's ObjectAdapter: only its observable, which tells the observers of
// item range changes.
package androidx.leanback.widget;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;

public class ObjectAdapter {
    public DataObservable observable;

    public ObjectAdapter(DataObservable observable) {
        this.observable = observable;
    }

    /** Tells its observers of item range changes. */
    public static class DataObservable {
        public final ArrayList<ListUpdateCallback> observers = new ArrayList<>();

        public void notifyItemRangeInserted(int start, int count) {
            for (ListUpdateCallback observer : observers) observer.onInserted(start, count);
        }

        public void notifyItemRangeRemoved(int start, int count) {
            for (ListUpdateCallback observer : observers) observer.onRemoved(start, count);
        }

        public void notifyItemMoved(int from, int to) {
            for (ListUpdateCallback observer : observers) observer.onMoved(from, to);
        }

        /**
         * Payload comes before count here; leanback's notifyItemRangeChanged takes the count
         * first.
         */
        public void notifyItemRangeChanged(int start, Object payload, int count) {
            for (ListUpdateCallback observer : observers) observer.onChanged(start, payload, count);
        }
    }
}
