/*
 * Builds the sheet from two arguments set by newInstance (account type and feed id), shows the
 * topic words, and observes whether that feed already exists. A tap on subscribe takes one of two
 * paths: an existing feed only notifies the parent, while a new one is written on the disk thread.
 * That thread then posts back to the main thread, either to record the feed and notify the parent
 * or to show the failure message.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;

/**
 * Subscribe sheet of one feed (DiscoverFragment's Google News topic, "feed/<url>"). The feed's
 * settings are observed into selectedFeed (ResultConsumer) while it already exists. Subscribing
 * stores the feed in the own account under the Google News topics category and asks for its first
 * refresh; then the parent ChildFragment is told the feed id and the sheet closes (DispatchRunnable 18).
 */
public class BaseFragment3 extends DialogFragmentBase implements View.OnClickListener {
    /**
     * Non-null once the feed exists, either from the observer or after a successful subscribe; it
     * picks the path of onClick.
     */
    public FeedSettings selectedFeed;
    public TextView titleView;

    public static BaseFragment3 newInstance(int accountType, String feedId) {
        Bundle args = new Bundle();
        args.putInt("KEY_ACCOUNT_TYPE", accountType);
        args.putString("KEY_SUBSCRIPTION_ID", feedId);
        BaseFragment3 fragment = new BaseFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return BaseFragment3.class.getSimpleName();
    }

    public final boolean isReady() {
        return isAdded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bs_subscribe_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        titleView.setText(topicOf(feedId()));
        view.findViewById(R.id.subscribe_button).setOnClickListener(this);
        SubscriptionSettingsViewModel model = new ViewModelProvider(this).get(SubscriptionSettingsViewModel.class);
        model.getSubscription(requireArguments().getInt("KEY_ACCOUNT_TYPE"), feedId())
                .observe(getViewLifecycleOwner(), new ResultConsumer(this, -1));
    }

    private String feedId() {
        return requireArguments().getString("KEY_SUBSCRIPTION_ID");
    }

    /** The search words of a Google News topic feed ("...?q=words"), else the feed id. */
    private static String topicOf(String feedId) {
        if (feedId == null) {
            return "";
        }
        // For "feed/x?q=mars", indexOf finds "?q=" and the substring from three characters after
        // it gives "mars"; an id without "?q=" is shown whole.
        int query = feedId.indexOf("?q=");
        return query >= 0 ? feedId.substring(query + 3) : feedId;
    }

    @Override
    public void onClick(View view) {
        if (!isAdded()) {
            return;
        }
        if (selectedFeed != null) {
            // Already subscribed: only the parent is told.
            new DispatchRunnable(this, 18).run();
            return;
        }
        final String feedId = feedId();
        // The application context is taken now, on the main thread, so the disk work does not need
        // the fragment to stay attached.
        final android.content.Context context = requireContext().getApplicationContext();
        final Feed feed = new Feed(feedId, topicOf(feedId), getString(R.string.custom_google_news_topic),
                "https://news.google.com/news", null, ReaderSettings.getListViewMode());
        Pluma.app.runOnDiskIo(() -> {
            try {
                PlumaDb plumaDb = PlumaDb.getInstance(context);
                // The category row is inserted on each subscribe, before the feed.
                Category category = new Category(context.getString(R.string.google_news_topics));
                plumaDb.categoryDao().insertCategory(category);
                // A row id of -1 counts as failure; the catch below shows this message through the
                // parent.
                if (plumaDb.feedDao().insertFeed(feed) == -1L) {
                    throw new RuntimeException("Failed to add keyword alert, try again.");
                }
                // The link ties the new feed to the category, using the ids the two inserts left
                // on the objects.
                FeedCategoryLink link = new FeedCategoryLink();
                link.feedId = feed.getId();
                link.categoryId = category.getId();
                plumaDb.categoryDao().insertLink(link);
                AppContainer.requestFeedRefresh(0, context, feed.getId(), null);
                FeedFilterSource subscribed = new FeedFilterSource();
                subscribed.feed = feed;
                // selectedFeed is set on the main thread, so a later tap takes the notify-only
                // path instead of inserting again.
                Pluma.instance.postOnMain(() -> {
                    selectedFeed = subscribed;
                    // The sheet may have been dismissed while the disk work ran, so the parent is
                    // told only while it is still added.
                    if (isAdded()) {
                        new DispatchRunnable(BaseFragment3.this, 18).run();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Pluma.instance.postOnMain(() -> {
                    if (isAdded()) {
                        showMessage(e.getMessage());
                    }
                });
            }
        });
    }

    private void showMessage(String message) {
        // The message is shown only when the parent is a BaseFragment; otherwise it is dropped.
        if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).showMessageSafely(message);
        }
    }
}
