/*
 * Ties an OnBackPressedCallback to a Lifecycle. The constructor registers this object as a
 * lifecycle observer. Each ON_START adds the callback to the dispatcher's deque and keeps the
 * resulting cancellable. ON_STOP cancels that cancellable, and ON_DESTROY runs cancel(), which
 * also unhooks the observer and this object from the callback.
 */
package unnamed;

public final class LifecycleBackCallback implements LifecycleEventObserver, Cancellable {

  public final OnBackPressedDispatcher dispatcher;
  public final Lifecycle lifecycle;
  public final OnBackPressedCallback onBackPressedCallback;
  public OnBackPressedCancellable enabledCallback;

  @Override
  public final void cancel() {
    lifecycle.removeObserver(this);
    onBackPressedCallback.cancellables.remove(this);
    OnBackPressedCancellable enabledCallback = this.enabledCallback;
    if (enabledCallback != null) {
      enabledCallback.cancel();
    }
    // Cleared so later cancel calls skip the already cancelled registration.
    this.enabledCallback = null;
  }

  public LifecycleBackCallback(OnBackPressedDispatcher dispatcher,
                               Lifecycle lifecycle, OnBackPressedCallback onBackPressedCallback) {
    // Calling getClass on a null callback throws NullPointerException, so a null argument fails
    // here.
    onBackPressedCallback.getClass();
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
    this.onBackPressedCallback = onBackPressedCallback;
    lifecycle.addObserver(this);
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
    if (event == LifecycleEvent.ON_START) {
      OnBackPressedDispatcher d = dispatcher;
      OnBackPressedCallback onBackPressedCallback =
          this.onBackPressedCallback;
      // Each start appends the callback again, paired with a fresh cancellable that the next stop
      // cancels.
      d.onBackPressedCallbacks.addLast(onBackPressedCallback);
      OnBackPressedCancellable cancellable =
          new OnBackPressedCancellable(d, onBackPressedCallback);
      onBackPressedCallback.cancellables.add(cancellable);
      d.updateEnabledCallbacks();
      onBackPressedCallback.enabledChangedCallback =
          new p80(0, dispatcher, OnBackPressedDispatcher.class,
              "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 3);
      enabledCallback = cancellable;
    } else if (event == LifecycleEvent.ON_STOP) {
      // The field keeps the cancelled instance until cancel() clears it.
      OnBackPressedCancellable enabledCallback = this.enabledCallback;
      if (enabledCallback != null) {
        enabledCallback.cancel();
      }
    } else if (event == LifecycleEvent.ON_DESTROY) {
      cancel();
    }
  }
}
