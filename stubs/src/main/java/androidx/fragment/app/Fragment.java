// Stand-in for androidx.fragment's Fragment: only the activity-result and permission-result
// callbacks, which do nothing unless a fragment overrides them.
package androidx.fragment.app;

import android.content.Intent;

public class Fragment {

    /** Told of the result of an activity the fragment started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Told of the permissions a request asked for and their results (0 granted, -1 denied). */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
