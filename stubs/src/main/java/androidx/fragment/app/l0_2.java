// Stand-in for androidx.fragment's obfuscated LaunchedFragmentInfo: who launched a request.
package androidx.fragment.app;

public final class l0_2 {
    /** The launching fragment's who. */
    public final String i;
    /** The request code. */
    public final int l;

    public l0_2(String who, int requestCode) {
        this.i = who;
        this.l = requestCode;
    }
}
