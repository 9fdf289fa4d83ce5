/*
 * Starts a background job in a scope built from the dispatcher, running a block that takes the
 * tracker, work spec and listener.
 */
package unnamed;

public abstract class ConstraintsTrackerHelper {
  public static final String TAG = LogTag.tagWithPrefix("WorkConstraintsTracker");

  public static final BackgroundJob trackWorkConstraints(ConstraintsTracker tracker, WorkSpecModel spec, Dispatcher dispatcher, ConstraintsListener listener) {
    return AccessibilityUtils.launch(PhenotypeFeatures.createScope(dispatcher), null, null, new CoroutineBlock(tracker, spec, listener, null, 23), 3);
  }
}
