/*
 * Holds an optional Cancellable; its text is that value's toString, or empty before assignment or
 * after reset.
 */
package unnamed;

public final class OptionalTextValue extends AbstractFutureBase {
  public Cancellable value;

  @Override
  public final void reset() {
    value = null;
  }

  @Override
  public final String getText() {
    Cancellable job = value;
    return job == null ? "" : job.toString();
  }
}
