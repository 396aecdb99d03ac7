// Stand-in for androidx.lifecycle's obfuscated ViewModelProvider.Factory: creates view models.
package androidx.lifecycle;

import viewmodel.ModelExtras;

public interface z_2 {

    /** A new view model of class cls. */
    n0_2 v(Class cls, ModelExtras extras);
}
