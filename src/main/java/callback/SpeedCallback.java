package callback;

/** Marks an owner of the speed dialog. */
public interface SpeedCallback {
}
