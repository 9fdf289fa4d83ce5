/*
 * Shows the about screen, inflating its layout through data binding and registering this fragment
 * as the single click listener for all eight buttons. onClick dispatches on the clicked view's id
 * to one of several actions: opening the change log dialog, viewing a web link, starting the
 * licences activity, logging an analytics event after opening a link, or composing an email.
 * onCreateView must run before onViewCreated, because the listeners are attached through the
 * binding it assigns. sendEmail catches any failure to start the mail chooser and shows a message
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.about.LicencesActivity;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; until then it is null, so onViewCreated and later calls depend on
     * that method having run first.
     */
    public AboutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AboutBinding) DataBindingUtil.inflate(R.layout.fragment_about, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every button shares this listener, so each of their ids needs a case in onClick; a
        // button whose id has no case would do nothing.
        binding.changeLogButton.setOnClickListener(this);
        binding.supportButton.setOnClickListener(this);
        binding.redditButton.setOnClickListener(this);
        binding.telegramButton.setOnClickListener(this);
        binding.bugReportButton.setOnClickListener(this);
        binding.licensesButton.setOnClickListener(this);
        binding.iosButton.setOnClickListener(this);
        binding.contactButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A click from a view whose id matches no case falls through the switch with no action.
        switch (view.getId()) {
            case R.id.change_log_button:
                new ChangeLogDialogFragment().show(getParentFragmentManager());
                break;
            case R.id.support_button:
                sendEmail(requireContext(), "support@newsapp.example", "Support");
                break;
            case R.id.telegram_button:
                // Builds an implicit view intent, so the system picks whichever app handles the
                // URI.
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
                openLinkIntent.setData(Uri.parse("https://chat.newsapp.example/"));
                startActivity(openLinkIntent);
                break;
            case R.id.reddit_button:
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/r/RelayForReddit/comments/5v1kch/open_links_in_external_browser/"));
                startActivity(browserIntent);
                break;
            case R.id.bug_report_button:
                sendEmail(requireContext(), "contact@newsapp.example", "Bug Report");
                break;
            case R.id.licenses_button:
                // An explicit intent that targets the licences activity directly rather than
                // asking the system to resolve it.
                Intent licenseIntent = new Intent(getContext(), LicencesActivity.class);
                startActivity(licenseIntent);
                break;
            case R.id.ios_button:
                // Opens the link first, then records an analytics event whose bundle carries the
                // version string read from resources.
                Navigator.openUrl(view.getContext(), "https://apps.newsapp.example/ios");
                Context context = view.getContext();
                Bundle bundle = new Bundle();
                bundle.putString("app_version", context.getString(R.string.version) + "");
                FirebaseAnalytics.getInstance(context).logEvent("pluma_ios_download", bundle);
                break;
            case R.id.contact_button:
                sendEmail(requireContext(), "contact@newsapp.example", "Contact");
                break;
        }
    }

    /**
     * Builds the subject as app name, " v", version name and the caller's subject in parentheses;
     * for example, with version name 2.1 and subject "Support", it reads "<app name> v2.1
     * (Support)".
     */
    public final void sendEmail(Context context, String emailAddress, String subject) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("vnd.android.cursor.dir/email");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " v" +
                    context.getString(R.string.versionName) +
                    " (" + subject + ")");
            // Wrapping the intent in a chooser lets the user pick the mail app instead of relying
            // on a default.
            context.startActivity(
                    Intent.createChooser(emailIntent, "Send…"));
        } catch (Exception e) {
            e.printStackTrace();
            showMessageSafely(getString(R.string.email_client_msg));
        }
    }
}
