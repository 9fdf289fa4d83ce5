/*
 * Tracks one-time initialization of a component against a shared MeasurementRuntime: the main
 * constructor counts the component, initialize() runs onInitialize once and counts success, and
 * checkInitialized() guards later use.
 */
package unnamed;

public abstract class InitializableItem extends InsetsAnimationListener {
    public boolean initialized;

    public InitializableItem(MeasurementRuntime runtime) {
        super(runtime);
        ((MeasurementRuntime) this.runtime).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            ThrowHelper2.throwIllegalStateWithMessage("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // A true result skips marking and counting, so initialize() may be called again later.
            if (onInitialize()) {
                return;
            }
            ((MeasurementRuntime) this.runtime).initializedCount.incrementAndGet();
            this.initialized = true;
            return;
        }
        ThrowHelper2.throwIllegalStateWithMessage("Can't initialize twice");
    }

    public abstract boolean onInitialize();

    // Does not count this component in the runtime
    public InitializableItem(MeasurementRuntime runtime, int variant) {
        super(runtime);
    }
}
