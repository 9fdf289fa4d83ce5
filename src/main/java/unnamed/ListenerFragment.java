/*
 * Dialog base that requires its host to provide a listener. onCreate records the expected listener
 * type. onStart fetches the listener through obtainListener and throws a RuntimeException when
 * none is found. onStop drops it, so listener is non-null only between start and stop.
 */
package unnamed;

import android.os.Bundle;

public abstract class ListenerFragment<Interface> extends DialogFragmentBase {

  public Object listener;
  public Class listenerClass;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    listenerClass = getListenerClass();
  }

  public abstract Class getListenerClass();

  public abstract Object obtainListener();

  @Override
  public final void onStart() {
    super.onStart();
    listener = obtainListener();
    if (listener == null) {
      // The message names the parent fragment when the dialog is nested, otherwise the activity,
      // or "Host activity" when there is none.
      if (getParentFragment() != null) {
        throw new RuntimeException(
            getParentFragment().getClass().getSimpleName() + " must implement "
                + listenerClass.getSimpleName());
      } else {
        String className =
            getActivity() != null ? getActivity().getClass().getSimpleName()
                : "Host activity";
        throw new RuntimeException(
            className + " must implement "
                + listenerClass.getSimpleName());
      }
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (listener != null) {
      listener = null;
    }
  }
}
