package unnamed;

/**
 * Three separate events; implementers handle onCancel on its own, apart from onStop.
 */
public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onCancel();
}
