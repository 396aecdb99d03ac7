package viewmodel;

import androidx.lifecycle.n0_2;

import java.util.function.Function;

/** Says that a factory may create view models of modelClass, and makes them with initializer. */
public class ModelInitializer {
    public final Class modelClass;
    public final Function<ModelExtras, n0_2> initializer;

    public ModelInitializer(Class modelClass, Function<ModelExtras, n0_2> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
