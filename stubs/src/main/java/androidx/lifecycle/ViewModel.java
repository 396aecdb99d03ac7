// Stand-in for androidx.lifecycle's ViewModel: a screen's state that outlives its views.
package androidx.lifecycle;

public class ViewModel {
}
