/*
 * Shows a feed found by id: a background task searches the Feedly discover API for the feed's
 * detail, then downloads the feed itself with OkHttp and parses it with ROME. On the UI thread the
 * articles are stored in AppContainer.articles keyed by url and listed in a CategoryAdapter;
 * tapping one opens PreviewArticleActivity at that url, and that screen pages over the same map.
 * The two launchers registered in onCreate bring back the chosen categories, and
 * onCategoriesChosen subscribes either through Inoreader API requests (one folder) or by inserting
 * the feed on the disk IO thread. Without the id extra nothing loads.
 */
package brisarix.android.rss.reader.discover.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.FeedlyDiscoverService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse;
import unnamed.ApiClients;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.FeedArticle;
import unnamed.ItemClickListener;
import unnamed.PreviewFeedClickListener;
import unnamed.SubscribeAction;

/**
 * Preview of a feed found on the discover screens (extras FEEDLY_FEED_ID, KEY_ACCOUNT_ID): its
 * latest articles, read from the feed itself; an article opens the article pager
 * (PreviewArticleActivity) over the previewed articles. The feed's detail is looked up by id for
 * subscribing, which chooses categories through chooseCategoryLauncher (several, local / own
 * account) or changeCategoryLauncher (one Inoreader folder).
 */
public class PreviewFeedActivity extends BaseActivity implements ItemClickListener {
    public static final int REQUEST_CODE = 1021;
    public static int requestCode = REQUEST_CODE;
    public static final int CLASS_ID = 0;
    /**
     * The extra's key string differs from the constant's name, so callers must use the constant
     * rather than the name.
     */
    public static final String KEY_FEED_ID = "FEEDLY_FEED_ID";
    public static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";

    /**
     * Assigned on the UI thread once the search returns a result; it stays null when the search
     * fails or finds nothing, and onCategoriesChosen then ignores any choice.
     */
    public FeedlyFeedDetail feedDetail;
    /**
     * 0 when the extra is absent.
     */
    public int accountType;
    public ActivityResultLauncher<Intent> chooseCategoryLauncher;
    public ActivityResultLauncher<Intent> changeCategoryLauncher;
    public CategoryAdapter adapter;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_content, null);
        final String feedId = getIntent().getStringExtra(KEY_FEED_ID);
        accountType = getIntent().getIntExtra(KEY_ACCOUNT_ID, 0);
        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // the boolean chooses the single-folder handling.
        chooseCategoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCategoriesChosen(result, false));
        changeCategoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCategoriesChosen(result, true));

        // The header's subscribe button: categories are chosen for an unsubscribed feed, a subscribed one offers unsubscribe.
        View subscribe = findViewById(R.id.subscribe_button);
        subscribe.setVisibility(View.VISIBLE);
        subscribe.setOnClickListener(new PreviewFeedClickListener(this, accountType));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(this, new ArrayList<>(), 4);
        adapter.selectionListener = this;
        recyclerView.setAdapter(adapter);
        ViewGroup container = findViewById(R.id.fragment_container);
        container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Without an id no task runs and the list stays empty.
        if (feedId != null) {
            Pluma.instance.executeTask(() -> load(feedId));
        }
    }

    /** Looks the feed's detail up by id and reads its articles (background thread). */
    private void load(String feedId) {
        try {
            // Asks for one result with the id as the query; only the first feed of the response is
            // used.
            FeedlyFeedsResponse response = FeedlyDiscoverService.getApi().search(1, feedId, Locale.getDefault().toString()).execute().body();
            if (response != null && response.getFeeds() != null && !response.getFeeds().isEmpty()) {
                final FeedlyFeedDetail detail = response.getFeeds().get(0);
                // The field and the title are set on the UI thread, since this method runs in the
                // background.
                runOnUiThread(() -> {
                    feedDetail = detail;
                    setTitle(detail.getTitle());
                });
            }
            // An id of the form "feed/X" becomes "X"; any other id is used as the url unchanged.
            String feedUrl = feedId.startsWith("feed/") ? feedId.substring(5) : feedId;
            SyndFeed syndFeed;
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(feedUrl).build()).execute()) {
                if (!page.isSuccessful() || page.body() == null) {
                    // A non-success status or a missing body becomes an IOException, which the
                    // catch below shows as an error.
                    throw new java.io.IOException("HTTP " + page.code() + " for " + feedUrl);
                }
                try (InputStream in = page.body().byteStream()) {
                    syndFeed = new SyndFeedInput().build(new XmlReader(in));
                }
            }
            int slash = feedUrl.indexOf('/', 8);
            String host = slash > -1 ? feedUrl.substring(0, slash) : feedUrl;
            final List<FeedArticle> articles = new ArrayList<>();
            for (SyndEntry entry : syndFeed.getEntries()) {
                // Entries without a link are skipped because the url is the key in
                // AppContainer.articles and in the pager.
                if (entry.getLink() != null) {
                    articles.add(new FeedArticle(entry, host, syndFeed));
                }
            }
            runOnUiThread(() -> showArticles(articles));
        } catch (Exception e) {
            e.printStackTrace();
            final String message = e.getMessage() != null ? e.getMessage() : getString(R.string.browser_error);
            runOnUiThread(() -> showProgress(R.drawable.ic_error, message));
        }
    }

    private void showArticles(List<FeedArticle> articles) {
        // The background result can arrive after the screen has begun closing; it is then dropped.
        if (isFinishing()) {
            return;
        }
        AppContainer container = AppContainer.getInstance();
        // The shared map is cleared so the pager only sees this feed's articles; two articles with
        // the same url leave the later one in the map, though the list shows both.
        container.articles.clear();
        for (FeedArticle article : articles) {
            container.articles.put(article.url, article);
        }
        adapter.setItems(new ArrayList<>(articles));
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        // Every item is a FeedArticle, since showArticles is the only place that fills the
        // adapter.
        FeedArticle article = (FeedArticle) item;
        Intent intent = new Intent(this, PreviewArticleActivity.class);
        // The pager opens at this url; when it is the first entry the pager simply stays at
        // position 0.
        intent.putExtra(PreviewArticleActivity.KEY_ARTICLE_URL, article.url);
        startActivity(intent);
    }

    /** The chosen categories (or Inoreader folder) arrived: the feed is subscribed with them. */
    private void onCategoriesChosen(ActivityResult result, boolean singleFolder) {
        // A cancelled result, missing data or an unknown feed detail leaves everything unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                || result.getData().getExtras() == null || feedDetail == null) {
            return;
        }
        Bundle extras = result.getData().getExtras();
        if (singleFolder) {
            // A null, empty or localized "uncategorized" folder falls through to a quick add
            // without a folder.
            String category = extras.getString("KEY_SELECTED_CATEGORY");
            showProgress(R.drawable.inoreader_logo_icon_blue_big, getString(R.string.adding_feed_to_account));
            if (category != null && !category.isEmpty() && !category.equals(getString(R.string.uncategorized))) {
                new ApiHandler().sendRequest(ApiRequestType.inoreaderAddSubscription,
                        ApiClients.getApiService(Pluma.instance).subscribeToFolder(feedDetail.getFeedId(), category));
            } else {
                new ApiHandler().sendRequest(ApiRequestType.inoreaderQuickAddSubscription,
                        ApiClients.getApiService(Pluma.instance).quickSubscribe(feedDetail.getFeedId()));
            }
            return;
        }
        final ArrayList<String> categories = extras.getStringArrayList("KEY_SELECTED_CATEGORIES");
        // Captured so the background insert works on this detail even if the field changes
        // meanwhile.
        final FeedlyFeedDetail detail = feedDetail;
        Pluma.app.runOnDiskIo(() -> {
            try {
                SubscribeAction.insertFeed(detail, categories);
                runOnUiThread(() -> {
                    // The feed is marked subscribed only after the insert succeeds, and on the UI
                    // thread.
                    detail.isSubscribed = true;
                    showProgress(R.drawable.ic_notification, getString(R.string.adding_feed_to_account));
                });
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null".
                runOnUiThread(() -> showProgress(R.drawable.ic_error, String.valueOf(e.getMessage())));
            }
        });
    }

    /** Shows a short message with its icon. */
    public void showProgress(int iconRes, String message) {
        showAlert(iconRes, message);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
