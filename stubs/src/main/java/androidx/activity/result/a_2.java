// Stand-in for androidx.activity's obfuscated ActivityResult: a result code and its data.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    /** The result code. */
    public final int i;
    /** The result data. */
    public final Intent l;

    public a_2(int resultCode, Intent data) {
        this.i = resultCode;
        this.l = data;
    }
}
