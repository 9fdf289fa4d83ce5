package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import brisarix.android.rss.reader.R;

/** Told when the own server answers the signed-in user's request with 403: the account may not use it. */
public class AccessDeniedDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.access_denied_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void showIn(FragmentManager manager) {
        show(manager, "AccessDeniedDialog");
    }
}
