/*
 * Shows one article in a WebView inside a swipe-to-refresh layout. onCreate reads the arguments
 * and the starting reading mode. onViewCreated sets up the binding and the WebView, then passes
 * the fragment's ArticleSearchViewModel to bindViewModel. onResume attaches the host activity when
 * it implements ItemCallback2 or LifecycleCallbacks. Rendering is gated by two flags: callers set
 * pendingRender and then call renderArticle, which clears it, and renderArticle returns without
 * drawing while fetching is true. loadFullContent sets fetching and runs a BackgroundTask2 on an
 * ArticleAdapter's executor, with loadCallback receiving the result. pendingFetches blocks a
 * second fetch while one is counted.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import brisarix.android.rss.reader.R;

/**
 * Shared base class for article reading fragments. Handles WebView rendering,
 * menu dispatch, and content format switching.
 * <p>Subclasses bind the view model and react once an article has been marked as read.</p>
 */
public abstract class ArticleViewFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, ViewClickHandler, LifecycleCallbacks, ArticleContainer, View.OnClickListener {

    /**
     * Created in onCreateView; every method that touches the WebView or refresh layout assumes the
     * view exists.
     */
    public ArticleViewBinding binding;

    /**
     * Most actions return early while this is null, but renderArticle and markArticleRead read it
     * directly, so it must be set before they run.
     */
    public ArticleItem article;
    /**
     * The host activity when it implements ItemCallback2, assigned in onResume; menu actions fall
     * back to the superclass while it is null.
     */
    public ItemCallback2 listener;
    public String articleUrl;

    public SwitchTouchListener touchListener;
    public WebViewGestureListener linkHandler;
    public LifecycleCallbacks parentListener;

    /**
     * Chooses the bookmark menu rather than the article menu for the action button.
     */
    public boolean isThirdPartyBookmark;
    /**
     * Reading mode 0 to 3, cycled by the switch button: 0 full story, 1 summary, 2 text only, 3
     * web page.
     */
    public int viewMode;
    /**
     * Must be true for renderArticle to do anything; renderArticle resets it to false at the end,
     * so each re-render sets it first.
     */
    public boolean pendingRender;
    /**
     * Selects which read-marking path markArticleRead takes.
     */
    public boolean markReadOnOpen;
    /**
     * Set when mode 3 hands the article URL to the WebView.
     */
    public boolean loadingUrl;
    /**
     * Set by loadFullContent; renderArticle returns without drawing while it is true.
     */
    public boolean fetching;
    /**
     * loadFullContent returns while this is above 0; onRefresh resets it to 0 so a forced fetch
     * can start.
     */
    public int pendingFetches;

    public abstract int getArticleIndex();

    /** Called after the article has been marked as read. */
    public abstract void onArticleLoaded(ArticleItem article);

    /**
     * Called once the view is set up, with the article view model and the article URL.
     */
    public abstract void bindViewModel(ArticleSearchViewModel viewModel, String articleUrl);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The initial mode comes from the reader settings, and pendingRender starts true so the
        // first render is allowed.
        viewMode = ReaderSettings.getReadingMode();
        pendingRender = true;
        markReadOnOpen = requireArguments().getBoolean("KEY_MARK_READ_ON_OPEN");
        isThirdPartyBookmark = requireArguments().getBoolean("KEY_IS_THIRD_PARTY_BOOKMARK");
        linkHandler = new WebViewGestureListener(requireContext());
        touchListener = new SwitchTouchListener(this, 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        binding = (ArticleViewBinding) DataBindingUtil.inflate(R.layout.fragment_article_view, inflater, container);
        // Colour 0 is fully transparent, so the layout behind shows through the WebView.
        binding.articleView.setBackgroundColor(0);

        reregisterEventBus();
        // Below Android P force dark is set to 2 (on) only for a non-default theme variant; from P
        // on it is set to 1 (auto) whenever the feature is supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (ReaderSettings.appTheme.themeVariant != 0) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.articleView.getSettings(), 2);
                }
            }
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(binding.articleView.getSettings(), 1);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        articleUrl = requireArguments().getString("KEY_ARTICLE_URL");

        // The url is stored and flagged under the binding's lock before the rebind is requested.
        binding.url = articleUrl;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        // The spinner starts stopped and uses the theme's accent colour; pulling to refresh calls
        // onRefresh.
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
        binding.refreshLayout.setOnRefreshListener(this);

        // JavaScript stays off when the argument is absent, since getBoolean then gives false.
        boolean javaScript = requireArguments().getBoolean("KEY_JAVA_SCRIPT");
        binding.articleView.getSettings().setJavaScriptEnabled(javaScript);
        binding.articleView.setWebViewClient(new ArticleWebViewClient(this, 0));
        binding.articleView.setScrollChangeListener(new ClickAction(this, 0));
        binding.articleView.setOnTouchListener(touchListener);

        // Without a URL no view model is fetched and bindViewModel is never called; a null class
        // name is reported through ErrorLog instead of thrown.
        if (articleUrl != null) {
            androidx.lifecycle.ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleSearchViewModel.class);
            String className = modelClass.getQualifiedName();
            if (className != null) {
                ArticleSearchViewModel viewModel = (ArticleSearchViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                bindViewModel(viewModel, articleUrl);
                return;
            }
            ErrorLog.fail("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public void onThemeChanged() {
        // Theme changes are forwarded only while attached and once onResume has set
        // parentListener.
        if (isAdded()) {
            if (parentListener != null) {
                parentListener.onThemeChanged();
            }
        }
    }

    @Override
    public void onThemeReset() {
        if (isAdded()) {
            // Re-renders in the current mode; pendingRender is set first because renderArticle
            // skips otherwise.
            pendingRender = true;
            renderArticle(article, viewMode);
        }
    }

    // -- Container callbacks used by WebViewGestureListener --

    @Override
    public void onToolbarTap() {}

    @Override
    public void showImages(String imageUrl) {
        // If Navigator handles the image URI nothing else happens; otherwise a viewer opens on a
        // one-element list of that image.
        if (Navigator.handleUri(requireContext(), Uri.parse(imageUrl))) {
            return;
        }

        final ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);

        Context context = requireContext();
        AppServices services = new AppServices(context);
        ArticleAdapter adapter = new ArticleAdapter(imageUrls, services);

        ImageViewer viewer = new ImageViewer(context, adapter);
        if (!imageUrls.isEmpty()) {
            viewer.visible = true;
            ((DialogHandle) viewer.dialog).show();
        } else {
            String component = context.getString(brisarix.android.rss.reader.R.string.library_name);
            Log.w(component, "Images list cannot be empty! Viewer ignored.");
        }
    }

    // -- Click dispatch --

    @Override
    public void onClick(View view) {
        // Only these two button ids are forwarded; clicks on any other view are ignored here.
        if (view.getId() == R.id.switch_mode_button
                || view.getId() == R.id.fonts_button) {
            onButtonClick(view);
        }
    }

    @Override
    public void onButtonClick(View view) {
        // Ignores clicks once the fragment is detached.
        if (!isAdded()) return;

        if (view.getId() == R.id.back_button) {
            requireActivity().finish();
            return;
        }

        if (view.getId() == R.id.switch_mode_button) {
            if (article == null) return;

            pendingRender = true;

            // Each press moves one step, e.g. 3 wraps to 0; a value outside 0 to 3 stays as it is
            // but the article is still re-rendered.
            if (viewMode == 0) {
                viewMode = 1;
                showMessageSafely("Summary View");
            } else if (viewMode == 1) {
                viewMode = 2;
                showMessageSafely("Text Only View");
            } else if (viewMode == 2) {
                viewMode = 3;
                showMessageSafely("Web View");
            } else if (viewMode == 3) {
                viewMode = 0;
                showMessageSafely("Full Story View");
            }

            // The activity is told the new mode; onResume passes false for the same call.
            if (listener != null) {
                listener.setSelected(viewMode, true);
            }

            renderArticle(article, viewMode);
        } else if (view.getId() == R.id.fonts_button) {
            Bundle args = new Bundle();
            ArticleViewConfigFragment configFragment = new ArticleViewConfigFragment();
            configFragment.setArguments(args);
            configFragment.show(getChildFragmentManager());
        } else if (view.getId() == R.id.share_button) {
            if (article == null) return;

            // Shares the article's URL as plain text through a chooser titled with the article
            // title.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, article.getUrl());
            startActivity(Intent.createChooser(intent, article.getTitle()));
        } else if (view.getId() == R.id.open_in_browser_button) {
            // Uses the URL from the arguments rather than the article's own URL, and tries
            // Navigator before falling back to a browser.
            Uri uri = Uri.parse(articleUrl);
            if (Navigator.handleUri(requireContext(), uri)) {
                return;
            }
            openInBrowser(uri);

        } else if (view.getId() == R.id.action_button) {
            if (isThirdPartyBookmark) {
                if (article != null) {
                    Bundle args = new Bundle();
                    args.putString("KEY_BOOKMARK_ID", article.getId());
                    BookmarkViewMenuFragment menuFragment = new BookmarkViewMenuFragment();
                    menuFragment.setArguments(args);
                    menuFragment.show(getChildFragmentManager());
                }
            } else {
                if (article != null) {
                    Bundle args = new Bundle();
                    args.putString("KEY_ARTICLE_ID", article.getId());
                    ArticleMenuFragment menuFragment = new ArticleMenuFragment();
                    menuFragment.setArguments(args);
                    menuFragment.show(getChildFragmentManager());
                }
            }
        }
    }

    // -- Menu lifecycle --

    @Override
    public void handleActionClick(final DialogResult result) {
        // Each of the three playback items goes to the listener with the article and its index;
        // with no listener, or any other item, the superclass handles the result.
        if (result.itemId == brisarix.android.rss.reader.R.id.play_button) {
            if (listener != null) {
                listener.onItemChanged(article, getArticleIndex());
                return;
            }
        }

        if (result.itemId == R.id.play_next_button) {
            if (listener != null) {
                listener.onItemClick(article, getArticleIndex());
                return;
            }
        }

        if (result.itemId == R.id.add_to_playlist_button) {
            if (listener != null) {
                listener.onItemDragged(article, getArticleIndex());
                return;
            }
        }

        super.handleActionClick(result);
    }

    @Override
    public final void onResume() {
        // Link taps go to the activity's holder when the activity implements ItemCallback2, or
        // else to this fragment.
        if (getActivity() instanceof ItemCallback2) {
            listener = (ItemCallback2) getActivity();
            listener.onSelect(this);
            listener.setSelected(viewMode, false);
            if (linkHandler != null) {
                linkHandler.listener = listener.getHolder();
            }
        } else if (linkHandler != null) {
            linkHandler.listener = this;
        }
        super.onResume();
        // parentListener is assigned after super.onResume(), and onThemeChanged forwards to it.
        if (getActivity() instanceof LifecycleCallbacks) {
            parentListener = (LifecycleCallbacks) getActivity();
        }
    }

    @Override
    public void onReaderReady() {
        if (isAdded()) {
            // Re-renders once the reader is ready, again setting pendingRender first.
            pendingRender = true;
            renderArticle(article, viewMode);
        }
    }

    @Override
    public final void onRefresh() {
        if (isAdded()) {
            if (article != null) {
                // Resetting the counter and passing force true makes the fetch skip the cached
                // content.
                pendingFetches = 0;
                pendingRender = true;
                loadFullContent(article, true);
            }
        }
    }

    @Override
    public void toggleToolbar() {}

    // -- Article loading and rendering --

    public final void loadFullContent(ArticleItem targetArticle, boolean force) {
        // Without a context no fetch is started.
        if (getContext() == null) {
            return;
        }

        if (pendingFetches > 0) {
            return;
        }

        String content = targetArticle.getFullContent();
        // Cached content counts only when not forcing and non-empty, e.g. force false with empty
        // content still fetches.
        boolean hasCachedContent = !force && (content != null && !content.isEmpty());

        if (hasCachedContent) {
            // With cached content the spinner is only stopped; nothing is rendered here.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            return;
        }

        // The counter is raised and fetching set before the task starts, so later renders and
        // fetches are held back until they change.
        pendingFetches++;

        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }

        pendingRender = true;
        fetching = true;

        ArticleAdapter adapter = new ArticleAdapter();
        ((ExecutorService) adapter.executor).execute(new BackgroundTask2(adapter, loadCallback,
                targetArticle, 5));
    }

    /** Routes article content to the appropriate format based on the view mode. */
    public final void renderArticle(ArticleItem target, int mode) {
        // Index and count feed the HTML header and default to 0 when the arguments are absent.
        int articleIndex = requireArguments().getInt("KEY_CURRENT_ARTICLE_INDEX");
        int articleCount = requireArguments().getInt("KEY_TOTAL_ARTICLE_COUNT");

        if (!pendingRender || fetching) return;

        if (mode == 0) {
            // Full story uses the article's fail-safe content; summary mode below uses the
            // fail-safe description.
            loadHtml(target.getTitle(), target.getAuthor(), target.getFeedTitle(), target.getFailSafeContent(requireContext()),
                    target.getUrl(), target.getFormattedTimeStamp(), articleIndex, articleCount);
        } else if (mode == 1) {
            loadHtml(target.getTitle(), target.getAuthor(), target.getFeedTitle(), target.getFailSafeDescription(),
                    target.getUrl(), target.getFormattedTimeStamp(), articleIndex, articleCount);
        } else if (mode == 2) {
            // With empty content text mode loads nothing, yet the spinner is still stopped and
            // pendingRender cleared.
            String content = target.getFailSafeContent(requireContext());
            if (content != null && !content.isEmpty()) {
                // Lazy and per line. Each <a ...>...</a> link goes on its own, with the surrounding
                // whitespace; other tags starting with "a" are kept.
                content = content.replaceAll("\\s*<a\\b.*?</a>\\s*", "");
                String html = HtmlCleaner.buildArticleHtml(ArticleStyles.htmlDocument, target.getTitle(),
                        target.getAuthor(), target.getFeedTitle(), content,
                        target.getUrl(), target.getFormattedTimeStamp(), articleIndex, articleCount);
                // Text-only mode always removes images, while loadHtml does so only when the
                // setting hides them.
                html = HtmlCleaner.removeImgTags(html);

                if (ReaderSettings.shouldDisableLinks()) {
                    // Matches of the opening-anchor pattern are removed when links are disabled.
                    html = HtmlCleaner.anchorOpenPattern.matcher(html).replaceAll("");
                }

                if (isAdded()) {
                    binding.articleView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
                }
            }
        } else if (mode == 3) {
            // Web mode loads the live page at the article URL instead of building HTML.
            loadingUrl = true;
            binding.articleView.loadUrl(target.getUrl());
        }

        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        pendingRender = false;
    }

    public final void loadHtml(String title, String author, String feedTitle, String body, String url,
                               String timestamp, int navIndex, int totalCount) {
        // Nothing is loaded unless isAdded() holds. Images are stripped only when the setting hides
        // them.
        if (!isAdded()) {
            return;
        }

        String html = HtmlCleaner.buildArticleHtml(ArticleStyles.htmlDocument, title, author, feedTitle, body, url,
                timestamp, navIndex, totalCount);

        if (!ReaderSettings.shouldShowImages()) {
            html = HtmlCleaner.removeImgTags(html);
        }

        if (ReaderSettings.shouldDisableLinks()) {
            html = HtmlCleaner.anchorOpenPattern.matcher(html).replaceAll("");
        }

        binding.articleView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    /**
     * Receives the result of each background fetch started in loadFullContent.
     */
    public final DelegatingAdapter loadCallback = new DelegatingAdapter(this, 2);

    public final void openInBrowser(Uri uri) {
        if (!isAdded()) {
            return;
        }

        // Any exception from starting the view intent, e.g. when no app handles the URI, is caught
        // and reported with a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(brisarix.android.rss.reader.R.string.browser_error));
        }
    }

    /** Marks the article as read, then notifies the subclass. */
    public void markArticleRead(ArticleItem target) {
        // With mark-read-on-open the field article, not the target, is updated, and only while
        // attached and still unread; otherwise the target is marked through AppContainer.
        if (markReadOnOpen) {
            ArticleItem liveArticle = article;
            if (isAdded()) {
                if (!liveArticle.isRead()) {
                    liveArticle.updateReadStatus(requireContext(), true, true);
                }
            }
        } else {
            AppContainer.getInstance().markRead(target, true);
        }

        onArticleLoaded(article);
    }

    /** Observes the given data; the flag array is shared with the observer. */
    public final void observeOnce(LiveArticles liveData) {
        // A one-element array lets the observer change the flag, which starts true.
        boolean[] fetched = new boolean[]{true};
        liveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 0, fetched));
    }
}
