/*
 * Runs one call on the logger's MeasurementClient after ensureInitialized, chosen by type: 0
 * clears a conditional user property, 1 fetches conditional user properties into a
 * BundleReceiverStub, and any other value sets the current screen from a ScionActivityInfo. The
 * first constructor always uses type 2; the second takes the type from the caller.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class MeasurementTask extends AbstractTask {
    public final int type;
    public final String origin;
    public final String name;
    public final Object payload;
    public final AnalyticsLogger service;

    public MeasurementTask(AnalyticsLogger logger, ScionActivityInfo info, String screenClass, String screenName) {
        super(logger, true);
        this.type = 2;
        this.payload = info;
        this.origin = screenClass;
        this.name = screenName;
        Objects.requireNonNull(logger);
        this.service = logger;
    }

    /**
     * The payload must match the type, because runTask casts it: a Bundle for 0, a
     * BundleReceiverStub for 1 and a ScionActivityInfo otherwise.
     */
    public MeasurementTask(AnalyticsLogger logger, String event, String params, Object bundle, int type) {
        super(logger, true);
        this.type = type;
        this.origin = event;
        this.name = params;
        this.payload = bundle;
        this.service = logger;
    }

    @Override
    public final void runTask() {
        switch (type) {
            case 0: {
                MeasurementClient measurementClient = this.service.client;
                GmsInitializer.ensureInitialized(measurementClient);
                measurementClient.clearConditionalUserProperty(origin, name, (Bundle) payload);
                break;
            }
            case 1: {
                MeasurementClient measurementClient = this.service.client;
                GmsInitializer.ensureInitialized(measurementClient);
                measurementClient.getConditionalUserProperties(origin, name, (BundleReceiverStub) payload);
                break;
            }
            default: {
                MeasurementClient measurementClient = this.service.client;
                GmsInitializer.ensureInitialized(measurementClient);
                measurementClient.setCurrentScreenByScionActivityInfo((ScionActivityInfo) payload, origin, name, timestamp);
            }
        }
    }

    @Override
    public void onCancel() {
        // Only type 1 reacts: a cancelled fetch delivers null to its receiver, and other types do
        // nothing.
        switch (type) {
            case 1: {
                ((BundleReceiverStub) payload).onResult(null);
                break;
            }
        }
    }
}
