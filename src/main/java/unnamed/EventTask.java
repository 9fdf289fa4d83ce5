/*
 * A measurement task that, when run, performs one of five actions on the logger's measurement
 * service, chosen by the action code and using the stored argument. Every branch checks that the
 * service is initialized before calling it. The error constructor fixes the action to health
 * logging and passes false to the base constructor, while the general one passes true.
 */
package unnamed;

import android.os.Bundle;

public final class EventTask extends MeasurementTask {
    public final int action;
    public final Object argument;
    public final AnalyticsLogger service;

    public EventTask(AnalyticsLogger logger, Exception error) {
        this.action = 3;
        this.argument = error;
        this.service = logger;
        super(logger, false);
    }

    @Override
    public final void run() {
        MeasurementService measurement;
        // The argument is cast to the type each action needs, so a mismatched argument fails with
        // ClassCastException when the task runs.
        switch(this.action) {
            case 0:
                measurement = this.service.measurement;
                GmsInitializer.checkInitialized(measurement);
                // The task's inherited timestamp is sent along with the wrapped value.
                measurement.setUserProperty("", "", new WrappedObject(this.argument), true, this.timestamp);
                return;
            case 1:
                measurement = this.service.measurement;
                GmsInitializer.checkInitialized(measurement);
                measurement.setConditionalUserProperty((Bundle)this.argument, this.timestamp);
                return;
            case 2:
                measurement = this.service.measurement;
                GmsInitializer.checkInitialized(measurement);
                measurement.retrieveAndUploadBatches(new BatchUploadHandler(this, (BatchListener)this.argument));
                return;
            case 3:
                measurement = this.service.measurement;
                GmsInitializer.checkInitialized(measurement);
                measurement.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject((Exception)this.argument), new WrappedObject((Object)null), new WrappedObject((Object)null));
                return;
            // Any action code outside 0 to 3 lands here and registers a listener.
            default:
                measurement = this.service.measurement;
                GmsInitializer.checkInitialized(measurement);
                measurement.registerOnMeasurementEventListener((EventHandlerProxyStub)this.argument);
        }
    }

    public EventTask(AnalyticsLogger logger, Object argument, int action) {
        this.action = action;
        this.argument = argument;
        this.service = logger;
        super(logger, true);
    }
}
