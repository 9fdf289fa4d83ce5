/*
 * Shows one feed article inside a WebView in one of four display modes, which the switch button
 * cycles through, with swipe-to-refresh and toolbar actions for sharing, fonts and opening the
 * page in a browser. onCreate seeds displayMode from ReaderSettings and sets pendingLoad.
 * onViewCreated then looks the article up by the URL argument and calls loadArticle, which renders
 * only while pendingLoad or loading is set and clears pendingLoad when done. Refresh, mode
 * switches, theme callbacks and onReaderReady each set pendingLoad first and re-enter loadArticle.
 * onResume connects the parent fragment as host and theme listener when it implements those
 * interfaces.
 */
package unnamed;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

public class ArticlePreviewFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        ViewClickHandler, LifecycleCallbacks {
    public FeedArticle article;
    /**
     * Set to true before each reload and cleared at the end of loadArticle; loadArticle returns
     * without rendering while both this and loading are false.
     */
    public boolean pendingLoad;
    public WebViewGestureListener settings;
    public ArticlePreviewWebBinding binding;
    public String articleUrl;
    /**
     * Mode 0 of loadArticle renders the stored content only while this field is 0.
     */
    public int loadMode;
    /**
     * Current display mode, handed to loadArticle; seeded from ReaderSettings in onCreate and
     * advanced by switchMode.
     */
    public int displayMode;
    public ItemCallback2 host;
    public SwitchTouchListener touchListener;
    /**
     * Set when mode 3 loads the live page instead of generated HTML.
     */
    public boolean urlLoaded;
    /**
     * Set when refreshArticle or mode 0 posts an ArticleLoadRunnable; mode 0 clears it when it
     * renders from a non-empty thumbnail.
     */
    public boolean loading;
    public LifecycleCallbacks parentListener;

    /**
     * Tries a Chrome Custom Tab first. If building or starting it throws, for example when Chrome
     * is not installed, it falls back to a plain ACTION_VIEW intent, and if that also throws it
     * shows the browser error toast.
     */
    public final void openInBrowser(Uri url) {
        // Returns while detached, because requireContext below would throw.
        if (!isAdded()) {
            return;
        }

        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // OR-ing 0xff000000 sets the alpha byte, so a primary color of 0x00336699 becomes
            // 0xff336699.
            int color = ReaderSettings.appTheme.selectedPrimaryColor;
            // toolbar color is forced to be fully opaque
            builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(color | 0xff000000).build());
            CustomTabsIntent customTabsIntent = builder.build();
            Intent packagedIntent = customTabsIntent.intent;
            packagedIntent.setPackage("com.android.chrome");
            packagedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            packagedIntent.setData(url);
            requireContext().startActivity(packagedIntent, customTabsIntent.startAnimationBundle);
        } catch (Exception e) {
            e.printStackTrace();
            // Checked again because the first attempt may have failed after the fragment was
            // detached, and the fragment's startActivity needs it attached.
            if (!isAdded()) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(url);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                showToast(getString(R.string.browser_error));
            }
        }
    }

    /**
     * Does nothing once the view is gone; otherwise shows the refresh spinner, marks both load
     * flags and posts an ArticleLoadRunnable with kind 1 carrying the article.
     */
    public final void refreshArticle(FeedArticle article) {
        View view = getView();
        if (view == null) {
            return;
        }
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
        pendingLoad = true;
        loading = true;
        postToHandler(new ArticleLoadRunnable(this, article, 1));
    }

    /**
     * Renders by mode, taking position and count from the arguments for the HTML header: 0 uses
     * thumbnail text or falls back to content plus a posted load, 1 prefers description over
     * content, 2 renders thumbnail or content without links or images, and 3 loads the article URL
     * directly. Any other value renders nothing but still clears pendingLoad.
     */
    public final void loadArticle(FeedArticle article, int loadMode) {
        Bundle args = getArguments();
        int currentArticleIndex = args.getInt("KEY_CURRENT_ARTICLE_INDEX");
        int totalArticleCount = args.getInt("KEY_TOTAL_ARTICLE_COUNT");
        // With no reload requested and no background load outstanding, the page is left unchanged.
        if (!pendingLoad && !loading) {
            return;
        }
        switch (loadMode) {
            case 0:
                // A non-empty thumbnail is rendered as the body and ends the load, so the posted
                // load further down is skipped.
                if (article.thumbnail != null && !article.thumbnail.isEmpty()) {
                    loadHtml(article.title, article.author, article.feedTitle, article.thumbnail, article.url, article.timestamp, currentArticleIndex, totalArticleCount);
                    loading = false;
                    break;
                }
                // With an empty thumbnail and a nonzero loadMode field nothing is rendered, yet
                // pendingLoad is still cleared after the switch.
                if (this.loadMode != 0) {
                    break;
                }
                // Shows the stored content at once, then posts an ArticleLoadRunnable with kind 0
                // to run once the fragment is started; loading is set so the guard above admits
                // the next call even though pendingLoad is cleared.
                loadHtml(article.title, article.author, article.feedTitle, article.content, article.url, article.timestamp, currentArticleIndex, totalArticleCount);
                loading = true;
                postWhenStarted(new ArticleLoadRunnable(this, article, 0));
                break;

            case 1:
                String content = (article.description != null && !article.description.isEmpty()) ? article.description : article.content;
                loadHtml(article.title, article.author, article.feedTitle, content, article.url, article.timestamp, currentArticleIndex, totalArticleCount);
                break;

            case 2:
                // Only a null thumbnail falls back to content; an empty thumbnail is kept and then
                // fails the emptiness check, so nothing is loaded.
                String loadableContent = article.thumbnail != null ? article.thumbnail : article.content;
                if (loadableContent != null && !loadableContent.isEmpty()) {
                    // The pattern is lazy: it removes each link, from "<a" to the nearest
                    // "</a>", plus surrounding whitespace; other tags starting with "a" are kept.
                    loadableContent = loadableContent.replaceAll("\\s*<a\\b.*?</a>\\s*", "");
                    loadableContent = HtmlCleaner.buildArticleHtml(ArticleStyles.htmlDocument, article.title, article.author, article.feedTitle, loadableContent, article.url, DateFormatter.format(requireContext(), article.timestamp), currentArticleIndex, totalArticleCount);
                    // Images are stripped here whatever the show-images setting that loadHtml
                    // honours.
                    loadableContent = HtmlCleaner.removeImgTags(loadableContent);
                    if (isAdded()) {
                        binding.webView.loadDataWithBaseURL("", loadableContent, "text/html", "UTF-8", null);
                    }
                }
                break;

            case 3:
                urlLoaded = true;
                binding.webView.loadUrl(article.url);
                break;
        }

        pendingLoad = false;
    }

    /**
     * Wraps the fields in the shared HTML template with the timestamp formatted by DateFormatter,
     * strips img tags when images are turned off, and loads the result only while the fragment is
     * attached.
     */
    public final void loadHtml(String title, String author, String feedTitle, String content, String articleUrl, long timestamp, int currentArticleIndex, int totalArticleCount) {
        content = HtmlCleaner.buildArticleHtml(ArticleStyles.htmlDocument, title, author,
                feedTitle, content, articleUrl, DateFormatter.format(requireContext(), timestamp),
                currentArticleIndex, totalArticleCount);
        if (!ReaderSettings.shouldShowImages()) {
            content = HtmlCleaner.removeImgTags(content);
        }
        if (isAdded()) {
            binding.webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Advances through the cycle 0 to 1 to 2 to 3 and back to 0, so readingMode 3 yields
     * displayMode 0, while an unknown value leaves displayMode unchanged. The host, if connected,
     * is told the new selection before rendering. Callers set pendingLoad first, or loadArticle
     * returns early unless a load is outstanding.
     */
    public final void switchMode(FeedArticle article, int readingMode) {
        switch (readingMode) {
            case 0:
                displayMode = 1;
                break;

            case 1:
                displayMode = 2;
                break;

            case 2:
                displayMode = 3;
                break;

            case 3:
                displayMode = 0;
                break;

        }
        if (host != null) {
            host.setSelected(displayMode, true);
        }
        loadArticle(article, displayMode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.displayMode = ReaderSettings.getReadingMode();
        // pendingLoad starts true so that the first loadArticle call from onViewCreated renders;
        // loading starts false because nothing has been posted yet.
        this.pendingLoad = true;
        this.loading = false;
        this.settings = new WebViewGestureListener(requireContext());
        this.touchListener = new SwitchTouchListener(this, 0);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (ArticlePreviewWebBinding) BindingInflater.inflate(R.layout.fragment_article_preview,
                inflater, container);

        // Color 0 is fully transparent, so whatever lies behind the WebView shows until the page
        // paints.
        binding.webView.setBackgroundColor(0);

        // Below API 28, force dark is switched fully on (2, FORCE_DARK_ON) only for a nonzero
        // theme variant. From API 28 on it is set to automatic (1, FORCE_DARK_AUTO) whenever the
        // WebView supports the feature.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (ReaderSettings.appTheme.themeVariant != 0 && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), 2);
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), 1);
            }
        }

        Bundle args = getArguments();
        articleUrl = args.getString("KEY_ARTICLE_URL");
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
        binding.swipeRefresh.setOnRefreshListener(this);

        // A missing KEY_JAVA_SCRIPT argument reads as false, leaving JavaScript disabled.
        boolean javaScriptEnabled = getArguments().getBoolean("KEY_JAVA_SCRIPT");
        binding.webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        binding.webView.setWebViewClient(new ArticleWebViewClient(this, 1));
        binding.webView.setScrollChangeListener(new ArticleScrollListener(this));
        binding.webView.setOnTouchListener(touchListener);
        return binding.root;
    }

    /**
     * The action button opens a preview sheet with the article serialized into its arguments, the
     * fonts button opens a style sheet in the child fragment manager, and open-in-browser goes
     * through openInBrowser.
     */
    @Override
    public final void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.action_button:
                FeedArticle previewArticle = article;
                Bundle args = new Bundle();
                args.putSerializable("KEY_PREVIEW_ARTICLE", previewArticle);
                PreviewArticleFragment previewArticleSheet = new PreviewArticleFragment();
                previewArticleSheet.setArguments(args);
                previewArticleSheet.show(getParentFragmentManager());
                break;

            case R.id.back_button:
                requireActivity().finish();
                break;

            case R.id.fonts_button:
                Bundle fontArgs = new Bundle();
                ArticleViewConfigFragment styleSheet = new ArticleViewConfigFragment();
                styleSheet.setArguments(fontArgs);
                styleSheet.show(getChildFragmentManager());
                break;

            case R.id.open_in_browser_button:
                openInBrowser(Uri.parse(articleUrl));
                break;

            case R.id.share_button:
                // Sharing and switching need an article, so both return when the lookup in
                // onViewCreated found none.
                if (article == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, article.url);
                startActivity(Intent.createChooser(intent, article.title));
                break;

            case R.id.switch_mode_button:
                if (article == null) {
                    return;
                }
                pendingLoad = true;
                switchMode(article, displayMode);
                break;
        }
    }

    /**
     * Forwards the change to the parent listener, then re-renders the article in the current mode.
     */
    @Override
    public final void onThemeChanged() {
        if (!isAdded()) {
            return;
        }
        if (parentListener != null) {
            parentListener.onThemeChanged();
        }
        this.pendingLoad = true;
        loadArticle(article, displayMode);
    }

    /**
     * Same re-render as onThemeChanged, without notifying the parent listener.
     */
    @Override
    public final void onThemeReset() {
        if (!isAdded()) {
            return;
        }
        this.pendingLoad = true;
        loadArticle(article, displayMode);
    }

    /**
     * A parent implementing ItemCallback2 becomes host: this fragment registers with it, syncs its
     * selection to displayMode (passing false, where switchMode passes true) and gives the host's
     * holder to the gesture listener. A parent implementing LifecycleCallbacks receives the theme
     * changes forwarded by onThemeChanged.
     */
    @Override
    public final void onResume() {
        if (getParentFragment() instanceof ItemCallback2) {
            this.host = ((ItemCallback2) getParentFragment());
            this.host.onSelect(this);
            this.host.setSelected(displayMode, false);
            if (settings != null) {
                settings.listener = host.getHolder();
            }
        }
        if (getParentFragment() instanceof LifecycleCallbacks) {
            this.parentListener = ((LifecycleCallbacks) getParentFragment());
        }
        super.onResume();
    }

    /**
     * Looks the article up by URL in the shared AppContainer article map; when it is absent,
     * article stays null and nothing is rendered.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (articleUrl != null) {
            this.article = (FeedArticle) AppContainer.getInstance().articles.get(articleUrl);
            if (article != null) {
                loadArticle(article, displayMode);
            }
        }
    }

    /**
     * Swipe-to-refresh entry; a reload is requested through refreshArticle only when an article
     * was found.
     */
    @Override
    public final void onRefresh() {
        if (!isAdded()) {
            return;
        }
        if (article != null) {
            this.pendingLoad = true;
            refreshArticle(article);
        }
    }

    /**
     * Handles the same button IDs as onButtonClick, except that open-in-browser sends a plain
     * ACTION_VIEW intent with no Custom Tab attempt, and switch mode also turns on the refresh
     * spinner.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                requireActivity().finish();
                break;

            case R.id.open_in_browser_button:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(articleUrl));
                startActivity(browserIntent);
                break;

            case R.id.share_button:
                if (article == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, article.url);
                startActivity(Intent.createChooser(intent, article.title));
                break;

            case R.id.switch_mode_button:
                pendingLoad = true;
                binding.swipeRefresh.setRefreshing(true);
                switchMode(article, displayMode);
                break;

        }
    }

    /**
     * Re-renders once the reader is ready, provided the fragment is attached and an article was
     * found.
     */
    @Override
    public final void onReaderReady() {
        if (!isAdded() || article == null) {
            return;
        }
        this.pendingLoad = true;
        loadArticle(article, displayMode);
    }
}
