// Stand-in for androidx.fragment's obfuscated Fragment: only the activity-result and
// permission-result callbacks, which do nothing unless a fragment overrides them.
package androidx.fragment.app;

import android.content.Intent;

public class w_2 {

    /** Told of the result of an activity the fragment started. */
    public void t(int requestCode, int resultCode, Intent data) {
    }

    /** Told of the permissions a request asked for and their results (0 granted, -1 denied). */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
