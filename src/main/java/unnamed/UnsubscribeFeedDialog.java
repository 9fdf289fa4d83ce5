package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb;

/**
 * Asks before unsubscribing from a feed. A local feed (account 0) is removed with its articles
 * and category links; an Inoreader feed (account 1) is removed on the server. The parent fragment,
 * when it is a ChildFragment, is told the feed id afterwards.
 */
public class UnsubscribeFeedDialog extends DialogFragment {
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    public static final String KEY_FEED_ID = "KEY_FEED_ID";

    public static UnsubscribeFeedDialog newInstance(int accountType, String feedId) {
        UnsubscribeFeedDialog dialog = new UnsubscribeFeedDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_ACCOUNT_TYPE, accountType);
        args.putString(KEY_FEED_ID, feedId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int accountType = requireArguments().getInt(KEY_ACCOUNT_TYPE);
        final String feedId = requireArguments().getString(KEY_FEED_ID);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.unsubscribe)
                .setPositiveButton(R.string.unsubscribe, (dialog, which) -> unsubscribe(accountType, feedId))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void unsubscribe(int accountType, final String feedId) {
        final Fragment parent = getParentFragment();
        if (accountType == Account.TYPE_INOREADER) {
            new ApiHandler().sendRequest(ApiRequestType.inoreaderRemoveSubscription,
                    ApiClients.getApiService(Pluma.instance).removeSubscription(feedId));
            notifyParent(parent, feedId);
            return;
        }
        Pluma.app.runOnDiskIo(() -> {
            PlumaDb.getInstance(Pluma.instance).feedDao().removeFeed(feedId);
            Pluma.instance.notifyFeedListeners();
            Pluma.instance.postOnMain(() -> notifyParent(parent, feedId));
        });
    }

    private static void notifyParent(Fragment parent, String feedId) {
        if (parent instanceof ChildFragment) {
            ((ChildFragment) parent).onFeedUnsubscribed(feedId);
        }
    }
}
