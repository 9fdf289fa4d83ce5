/*
 * Encoder that writes a performance config's performance and crashlytics values as objects, and
 * its session sampling rate as a double, each under its own field key in the encoder context.
 */
package unnamed;

import java.io.IOException;

public final class PerformanceConfigEncoder implements FieldsEncoder {
    public static final PerformanceConfigEncoder INSTANCE = new PerformanceConfigEncoder();
    public static final FieldKey performanceKey = FieldKey.of("performance");
    public static final FieldKey crashlyticsKey = FieldKey.of("crashlytics");
    public static final FieldKey samplingRateKey = FieldKey.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PerformanceConfig performanceConfig = (PerformanceConfig) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addObject(performanceKey, performanceConfig.performance);
        encoderContext.addObject(crashlyticsKey, performanceConfig.crashlytics);
        // Uses addDouble rather than addObject, so the rate is written as a primitive double.
        encoderContext.addDouble(samplingRateKey, performanceConfig.sessionSamplingRate);
    }
}
