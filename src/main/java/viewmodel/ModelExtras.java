package viewmodel;

/** Extra values handed to a view model factory. */
public class ModelExtras {
}
