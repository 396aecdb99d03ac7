// Stand-in for androidx.activity's ActivityResultCallback: told of one result.
package androidx.activity.result;

public interface ActivityResultCallback {

    /**
     * Takes Object here; androidx's interface is generic in the result type.
     */
    void onActivityResult(Object result);
}
