package unnamed;

/**
 * Produces a Gson type adapter for the given type.
 */
public interface GsonAdapterFactory {
  /**
   * @param gson Gson instance requesting the adapter
   * @param type type information for the adapter
   */
  com.google.gson.b create(
      com.google.gson.a gson, TypeReference type);
}
