/*
 * Passes an action receiver and a filter straight to the BaseFragment4 constructor and adds
 * nothing more.
 */
package unnamed;

public final class ActionFilterHolder extends BaseFragment4 {
  public ActionFilterHolder(Object actionReceiver, Object filter) {
    super(actionReceiver, filter);
  }
}
