package viewmodel;

/** Says that a factory may create view models of modelClass. */
public class ModelInitializer {
    public final Class modelClass;

    public ModelInitializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}
