/*
 * Sends one resend request from a dialog. The resend button disables itself and enqueues
 * resendVerification with this dialog as the callback. onResponse and onFailure both end in
 * showMessage, which writes into the dialog's message view and enables the button again.
 */
package brisarix.android.rss.reader.accounts;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.DataStoreUtils;
import unnamed.ResendVerificationBinding;

/** Asks the own server to send the signed-in user's verification email again (ResendVerificationBinding). */
public class ResendVerificationDialog extends DialogFragment implements Callback<ResponseBody> {

    private ResendVerificationBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.dialog_resend_verification, null);
        binding = new ResendVerificationBinding(root);
        binding.resendButton.setOnClickListener(v -> {
            // The button stays disabled until a reply arrives, so repeated taps cannot enqueue
            // overlapping requests.
            v.setEnabled(false);
            PlumaRestService.getApi().resendVerification().enqueue(this);
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireContext()).setView(root).create();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!isAdded()) return;
        // A non-2xx reply shows the text DataStoreUtils derives from the response instead of the
        // success string.
        showMessage(response.isSuccessful() ? getString(R.string.verification_email_sent) : DataStoreUtils.fromResponse(response));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        showMessage(DataStoreUtils.fromThrowable(t));
    }

    private void showMessage(String message) {
        // A reply that arrives after the dialog is detached changes nothing, and the button then
        // stays disabled.
        if (isAdded()) {
            ((TextView) binding.root.findViewById(R.id.message)).setText(message);
            binding.resendButton.setEnabled(true);
        }
    }
}
