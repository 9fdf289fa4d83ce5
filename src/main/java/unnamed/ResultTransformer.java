/*
 * Single method that maps a TransformInput to a result object of any type.
 */
package unnamed;

public abstract interface ResultTransformer {
  public abstract Object transform(TransformInput result);
}
