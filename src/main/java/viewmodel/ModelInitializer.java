/*
 * Pairs a view model class with the function that creates the model from the factory's extras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.function.Function;

/** Says that a factory may create view models of modelClass, and makes them with initializer. */
public class ModelInitializer {
    public final Class modelClass;
    /**
     * Called with the extras the factory receives; its result is the new view model.
     */
    public final Function<ModelExtras, ViewModel> initializer;

    public ModelInitializer(Class modelClass, Function<ModelExtras, ViewModel> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
