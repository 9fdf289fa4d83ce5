package unnamed;

/**
 * A one-argument function (Kotlin's Function1). Database queries get the connection as the
 * argument; other users pass whatever their caller hands them.
 */
public interface QueryFunction extends kotlin.jvm.functions.Function1<Object, Object>, Marker {

    @Override
    Object invoke(Object input);
}
