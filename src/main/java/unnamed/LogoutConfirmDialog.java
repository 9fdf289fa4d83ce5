/*
 * Confirmation sheet for logging out of one account type, chosen through newInstance. The listener
 * is the parent fragment when that fragment is a HostActivity. Confirming with an attached
 * listener records the account type on AppContainer and clears the stored credential strings for
 * the first two types. Every click, confirm or cancel, dismisses the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;

public class LogoutConfirmDialog extends ListenerFragment<HostActivity> implements View.OnClickListener {

    public LogoutDialogBinding binding;

    /**
     * The account type travels in the fragment arguments so it survives re-creation; onClick reads
     * it back.
     */
    public static LogoutConfirmDialog newInstance(int accountType) {
        Bundle args = new Bundle();
        args.putInt("KEY_SELECTED_ACCOUNT_TYPE", accountType);
        LogoutConfirmDialog fragment = new LogoutConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final String getFragmentTag() {
        return "lp1";
    }

    @Override
    public final Object obtainListener() {
        // Only a parent fragment qualifies. When the parent is not a HostActivity the listener is
        // null, and confirm then does nothing beyond dismissing.
        Fragment frag = getParentFragment();
        if (frag instanceof HostActivity) {
            return (HostActivity) frag;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return HostActivity.class;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated wires the two buttons to this listener.
        binding = (LogoutDialogBinding) BindingUtils.inflate(R.layout.bs_confirm_logout, layoutInflater, viewGroup);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_button) {
            Fragment listener = (Fragment) this.listener;
            int selectedAccountType = getArguments().getInt("KEY_SELECTED_ACCOUNT_TYPE");
            // An attached listener is required, since its context and parent fragment manager are
            // used below.
            if (listener != null && listener.isAdded()) {
                // Handle Pluma Logout
                if (selectedAccountType == Account.TYPE_PLUMA) {
                    // First account type: clears five stored strings to empty, each with a
                    // synchronous commit, then shows the data-deletion sheet.
                    AppContainer.getInstance().setAccountType(0);
                    Context context = listener.getContext();

                    ArrayUtils2.getPreferences(context)
                            .edit()
                            .putString("pluma_code", "")
                            .commit();

                    ArrayUtils2.getPreferences(context)
                            .edit()
                            .putString("pluma_access_token", "")
                            .commit();

                    ArrayUtils2.getPreferences(context)
                            .edit()
                            .putString("pluma_refresh_token", "")
                            .commit();

                    ArrayUtils2.getPreferences(context)
                            .edit()
                            .putString("pluma_scope", "")
                            .commit();

                    ArrayUtils2.getPreferences(context)
                            .edit()
                            .putString("pluma_token_type", "")
                            .commit();

                    // The deletion sheet gets empty arguments and is made non-cancelable, so back
                    // presses and outside taps cannot close it; it is shown through the listener's
                    // parent fragment manager.
                    Bundle args = new Bundle();
                    DeleteAccountDataFragment deleteAccountDataFragment = new DeleteAccountDataFragment();
                    deleteAccountDataFragment.setCancelable(false);
                    Dialog dialog = deleteAccountDataFragment.getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    deleteAccountDataFragment.setArguments(args);
                    deleteAccountDataFragment.show(listener.getParentFragmentManager());
                }
                // Handle Inoreader Logout
                else if (selectedAccountType == Account.TYPE_INOREADER) {
                    // Second account type: clears three stored strings through a different
                    // preferences source, using asynchronous apply.
                    AppContainer.getInstance().setAccountType(1);
                    Context context = listener.getContext();

                    GmsInitializer.getPrefs(context)
                            .edit()
                            .putString("inoreader_code", "")
                            .apply();

                    GmsInitializer.getPrefs(context)
                            .edit()
                            .putString("inoreader_access_token", "")
                            .apply();

                    GmsInitializer.getPrefs(context)
                            .edit()
                            .putString("inoreader_refresh_token", "")
                            .apply();
                }
                else if (selectedAccountType == Account.TYPE_FEEDLY) {
                    // Third account type only records the type; no stored strings are cleared
                    // here.
                    AppContainer.getInstance().setAccountType(2);
                }

            }
        }
        // Runs for every click, so both cancel and confirm close the sheet.
        dismiss();
    }


}
