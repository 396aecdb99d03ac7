// Stand-in for androidx.fragment's obfuscated Fragment: only the activity-result callback, which
// does nothing unless a fragment overrides it.
package androidx.fragment.app;

import android.content.Intent;

public class w_2 {

    /** Told of the result of an activity the fragment started. */
    public void t(int requestCode, int resultCode, Intent data) {
    }
}
