/*
 * Serializes client metrics records field by field. The static block builds four field
 * descriptors, named window, logSourceMetrics, globalMetrics and appNamespace. Each carries an
 * unmodifiable annotation map holding a protobuf tag numbered 1 to 4 in that order. encode adds
 * the record's four values under those descriptors, and the shared INSTANCE keeps no state between
 * calls.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder class for {@link ClientMetricsData}.
 */
public final class ClientMetricsEncoder implements Encoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor WINDOW_KEY;
  public static final FieldDescriptor LOG_SOURCE_METRICS_KEY;
  public static final FieldDescriptor GLOBAL_METRICS_KEY;
  public static final FieldDescriptor APP_NAMESPACE_KEY;


  static {
    final HashMap annotationTypes = StringUtils.annotationMap(ProtobufTag.class,
        new ProtobufTagImpl(1));
    WINDOW_KEY = new FieldDescriptor("window", StringUtils.unmodifiable(annotationTypes));

    final HashMap annotationTypes2 = StringUtils.annotationMap(ProtobufTag.class,
        new ProtobufTagImpl(2));
    LOG_SOURCE_METRICS_KEY = new FieldDescriptor("logSourceMetrics", StringUtils.unmodifiable(annotationTypes2));

    final HashMap annotationTypes3 = StringUtils.annotationMap(ProtobufTag.class,
        new ProtobufTagImpl(3));
    GLOBAL_METRICS_KEY = new FieldDescriptor("globalMetrics", StringUtils.unmodifiable(annotationTypes3));

    final HashMap annotationTypes4 = StringUtils.annotationMap(ProtobufTag.class,
        new ProtobufTagImpl(4));
    APP_NAMESPACE_KEY = new FieldDescriptor("appNamespace", StringUtils.unmodifiable(annotationTypes4));
  }

  @Override
  public final void encode(Object obj, Object coder) throws IOException {
    // Both arguments are cast, so any other types throw ClassCastException; each value goes to the
    // context even when it is null.
    final ClientMetricsData clientMetrics = (ClientMetricsData) obj;
    final ObjectEncoderContext encoder = (ObjectEncoderContext) coder;
    encoder.add(WINDOW_KEY, clientMetrics.window);
    encoder.add(LOG_SOURCE_METRICS_KEY, clientMetrics.logSourceMetrics);
    encoder.add(GLOBAL_METRICS_KEY, clientMetrics.globalMetrics);
    encoder.add(APP_NAMESPACE_KEY, clientMetrics.appNamespace);
  }
}
