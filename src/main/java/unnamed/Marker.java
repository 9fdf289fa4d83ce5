package unnamed;

/**
 * Marker supertype of the function interfaces: Kotlin's kotlin.Function, under the name callers use.
 */
public interface Marker extends kotlin.Function<Object> {
}
