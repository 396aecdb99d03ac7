// Stand-in for androidx.activity's obfuscated ActivityResultCallback: told of one result.
package androidx.activity.result;

public interface b_2 {

    void k(Object result);
}
