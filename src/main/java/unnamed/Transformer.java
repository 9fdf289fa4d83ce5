package unnamed;

/**
 * Converts the given {@link FragmentStore} to another value.
 */
public interface Transformer {

  /**
   * Transforms the given {@link FragmentStore}.
   *
   * @param data The {@link FragmentStore} to convert
   * @return The converted object
   */
  Object transform(FragmentStore data);

}
