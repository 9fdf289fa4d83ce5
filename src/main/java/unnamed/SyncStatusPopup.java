/*
 * Shows a focusable popup with an account's sync status and one action button, then runs the
 * chosen action on click. The constructor binds the status, picks the button's label and icon, and
 * stores the label string as the button container's tag. onClick reads that tag back and compares
 * it with the same string resources to decide between starting a login, starting a sync and
 * cancelling the scheduled sync job. Every click, on whatever view, ends by dismissing the popup.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;

public final class SyncStatusPopup implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Account account;
    public final PopupWindow popup;
    /**
     * The activity parameter supplies the inflater and strings; mainActivity is kept for launching
     * login and the browser authorization.
     */
    public SyncStatusPopup(MainActivity activity, Account account, SyncStatusModel syncStatusModel, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.account = account;
        MenuItemBinding binding = (MenuItemBinding) DataBindingUtil.inflate(R.layout.dialog_sync_status, LayoutInflater.from(activity), null);
        SyncStatusModel model = syncStatusModel;
        // With no model passed, the account's own status is bound, but the syncing test below
        // reads only the passed model, so a null model gives an authenticated account the sync-now
        // button.
        if(model == null) {
            binding.setItem(account.getSyncStatus(activity));
        } else {
            binding.setItem(syncStatusModel);
        }
        View bindingRoot = binding.root;
        ImageView imageView = binding.buttonIcon;
        TextView button = binding.buttonText;
        View button_container = binding.buttonContainer;
        // -2 wraps the popup to its content, and true makes it focusable so it receives touches
        // and the back key.
        popup = new PopupWindow(bindingRoot, -2, -2, true);
        popup.setElevation(32.0F);
        binding.closeButton.setOnClickListener(this);
        binding.buttonContainer.setOnClickListener(this);
        // Authentication is checked first, so an unauthenticated account gets the authenticate
        // button even while a sync is running.
        if (!account.isAuthenticated()) {
            String str = activity.getString(R.string.authenticate);
            button.setText(str);
            imageView.setImageResource(R.drawable.round_login_black_24);
            button_container.setTag(str);
        } else if (model != null && model.syncing) {
            String s = activity.getString(R.string.cancel_sync);
            button.setText(s);
            imageView.setImageResource(R.drawable.round_close_black_24);
            button_container.setTag(s);
        } else {
            String s = activity.getString(R.string.sync_now);
            button.setText(s);
            imageView.setImageResource(R.drawable.round_sync_black_24);
            button_container.setTag(s);
        }
    }

    @Override
    public final void onClick(View view) {
        // The close button has no case here and goes straight to the dismiss at the end.
        int id = view.getId();
        switch (id) {
            case R.id.add_account_button:
                Intent intent = new Intent(view.getContext(), AddAccountActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.sync_button:
                AppContainer.getInstance();
                AppContainer.startSync(account.id, view.getContext(), "EXTRA_REFRESH_ALL");
                break;
            // A view whose tag is not a String only dismisses the popup.
            case R.id.button_container:
                //sync now or authenticate
                if (!(view.getTag() instanceof String)) {
                    break;
                }
                String type = (String) view.getTag();
                Context context = view.getContext();
                if (type.equals(context.getString(R.string.authenticate))) {
                    //authenticate
                    if (account != null) {
                        if (account.id == Account.TYPE_PLUMA) {
                            Account pluma = null;
                            // A selected account with id 0 and a non-empty email gets that email
                            // passed to the login screen; otherwise the login screen opens without
                            // one.
                            pluma = mainActivity.selectedAccount;
                            // check if its pluma account but missing auth token
                            if (pluma != null && pluma.id == 0 &&
                                    pluma.email != null && !pluma.email.isEmpty()) {
                                String emailAddress = mainActivity.selectedAccount.email;
                                Intent loginIntent = new Intent(mainActivity, PlumaLoginActivity.class);
                                loginIntent.putExtra("KEY_REQUEST_CODE", 0);
                                loginIntent.putExtra("KEY_EMAIL_ADDRESS", emailAddress);
                                mainActivity.loginLauncher.launch(loginIntent, null);
                            } else {
                                Intent loginIntent = new Intent(mainActivity, PlumaLoginActivity.class);
                                loginIntent.putExtra("KEY_REQUEST_CODE", 0);
                                mainActivity.loginLauncher.launch(loginIntent, null);
                            }
                        }
                        if (account.id == Account.TYPE_INOREADER) {
                            // The authorization URL carries the client id, a fixed redirect URI, a
                            // code response type and an OAuth state value created for
                            // mainActivity.
                            Uri uri = Uri.parse(ApiEndpoints.inoreaderWeb() + "oauth2/auth?client_id=" +
                                    (new Secrets()).getinCi("com.example.rss.reader") + "&redirect_uri=pluma://oauth&response_type=code&state=" + InoreaderAuthResultActivity.newState(mainActivity));
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                            mainActivity.startActivity(intent1);
                            // Marks on mainActivity that an authorization was started in the
                            // browser.
                            mainActivity.awaitingOAuthResult = true;
                        }
                    }
                } else if (type.equals(context.getString(R.string.sync_now))) {
                    //sync_now
                    AppContainer.getInstance();
                    // Uses the same sync call and refresh-all extra as the sync_button case.
                    AppContainer.startSync(account.id, view.getContext(), "EXTRA_REFRESH_ALL");
                } else if (type.equals(context.getString(R.string.cancel_sync))) {
                    //cancel ongoing sync
                    JobScheduler scheduler = (JobScheduler) view.getContext().getApplicationContext().
                            getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // Cancels only this account's sync job and leaves other scheduled jobs alone.
                    scheduler.cancel(AppContainer.JOB_ID_SYNC + account.id);
                }
                break;
        }
        popup.dismiss();
    }
}
