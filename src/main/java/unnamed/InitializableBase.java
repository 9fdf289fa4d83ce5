/*
 * Base for processors that run onInitialize at most once. initialize calls it, bumps the owner's
 * init counter and only then sets initialized, so an exception in onInitialize leaves the object
 * uninitialized and uncounted. Each construction bumps the owner's instance counter.
 */
package unnamed;

public abstract class InitializableBase extends ProcessorBase {

    public boolean initialized;

    public InitializableBase(TriggerBroadcaster callback) {
        super(callback);

        // Count the number of instances
        owner.constructedCount++;
    }

    public final void checkInitialized() {
        if ( ! this.initialized) {
            ThrowHelper2.throwIllegalStateWithMessage("Not initialized");
        }
    }

    public final void initialize() {
        if ( ! this.initialized) {
            this.onInitialize();

            // Count the number of init calls
            owner.initializedCount++;

            this.initialized = true;
        } else {
            ThrowHelper2.throwIllegalStateWithMessage("Can't initialize twice");
        }
    }

    public abstract void onInitialize();

}
