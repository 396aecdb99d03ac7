// Stand-in for androidx.lifecycle's obfuscated ViewModel: a screen's state that outlives its views.
package androidx.lifecycle;

public class n0_2 {
}
