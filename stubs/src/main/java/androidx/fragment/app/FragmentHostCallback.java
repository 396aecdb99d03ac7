// Stand-in for androidx.fragment's FragmentHostCallback: the host of a fragment manager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager = new FragmentManager();
}
