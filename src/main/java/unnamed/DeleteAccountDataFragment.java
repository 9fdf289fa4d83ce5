/*
 * Shows a dialog with two buttons. Keep dismisses it at once. Clear marks the binding as pending
 * and runs a DatabaseMaintenanceTask on a background thread. When that task calls finish, the
 * dismissal is posted back to the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import brisarix.android.rss.reader.R;

public class DeleteAccountDataFragment extends DialogFragmentBase implements View.OnClickListener {
  public static final int DEFAULT_MODE = 0;

  public DeleteAccountDataBinding binding;

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (DeleteAccountDataBinding) BindingInflater.inflate(
        R.layout.bs_delete_account_data, inflater, container);
    // onViewCreated relies on this binding being assigned here before it wires the two buttons.
    return binding.root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.clearDataButton.setOnClickListener(this);
    binding.keepButton.setOnClickListener(this);
  }

  @Override public final String getFragmentTag() {
    return "me0";
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.clear_data_button) {
      // Flags the deletion as in progress and refreshes the bound views
      DeleteAccountDataBinding binding = this.binding;
      binding.pendingUpdate = true;
      // dirtyFlags is updated while holding the binding's own monitor, so the flag is in place
      // before the change notification and the rebind are requested.
      synchronized (binding) {
        binding.dirtyFlags |= 1L;
      }
      binding.notifyChange();
      binding.requestRebind();
      // A fresh single-thread executor is made per click; shutdown right after execute still lets
      // the queued task run to completion, after which the thread ends.
      ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.execute(new DatabaseMaintenanceTask(this, 0));
      executor.shutdown();
    } else if (v.getId() == R.id.keep_button) {
      dismiss();
    }
  }

  /** Called by DatabaseMaintenanceTask on its worker thread once the data is cleared: dismisses on the main thread. */
  public final void finish() {
    new Handler(Looper.getMainLooper()).post(() -> {
      // The fragment may be detached by the time the post runs, so it is dismissed only while
      // added. Allowing state loss avoids the failure a plain dismiss raises once state has been
      // saved.
      if (isAdded()) {
        dismissAllowingStateLoss();
      }
    });
  }
}
