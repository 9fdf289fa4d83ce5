/*
 * Base for service components with a one-time initialize step. The main constructor counts the
 * component on the service, initialize runs the subclass's onInitialize, and checkInitialized
 * throws "Not initialized" until the flag is set.
 */
package unnamed;

public abstract class InitializationBase extends AbstractSessionTask {
    public boolean initialized;

    public abstract boolean onInitialize();

    public InitializationBase(AppMeasurementService appMeasurementService) {
        super(appMeasurementService);
        ((AppMeasurementService) this.service).componentCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        ThrowHelper2.throwIllegalStateWithMessage("Not initialized");
    }

    /**
     * A call after the flag is set throws "Can't initialize twice". The flag and the service's
     * initializedCount change only when onInitialize returns false; a true result leaves both
     * unchanged, so initialize can be called again.
     */
    public final void initialize() {
        if (!this.initialized) {
            if (!onInitialize()) {
                ((AppMeasurementService) this.service).initializedCount.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        ThrowHelper2.throwIllegalStateWithMessage("Can't initialize twice");
    }

    // Does not add to the service's component count.
    public InitializationBase(AppMeasurementService appMeasurementService, int ignored) {
        super(appMeasurementService);
    }
}
