// Stand-in for androidx.lifecycle's ViewModelProvider: only its Factory, which creates view models.
package androidx.lifecycle;

import viewmodel.ModelExtras;

public class ViewModelProvider {

    public interface Factory {

        /** A new view model of class cls. */
        ViewModel create(Class cls, ModelExtras extras);
    }
}
