package unnamed;

import android.webkit.URLUtil;

import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

public final class FragmentAction implements Runnable {

    public final int kind;
    public final DiscoverFragment target;

    public FragmentAction(DiscoverFragment host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DiscoverFragment f = target;
                f.binding.setLoading(true);
                f.binding.actionButton.setColorFilter(ReaderSettings.appTheme.accentColor);
                f.binding.resetLoading();
                return;
            }
            case 1: {
                DiscoverFragment f = target;

                if (!f.isSearchEnabled()) {
                    return;
                }

                if (f.searchText.isEmpty()) {
                    f.searchText = null;
                    f.searchQuery = null;
                    f.binding.setTitle(null);

                    if (f.searchAdapter == null) {
                        f.setAdapterList(new ArrayList());
                    } else {
                        f.searchAdapter.setItems(new ArrayList());
                    }

                    f.performSearch("");
                    return;
                }

                if (f.searchMode == 0) {
                    String text = f.searchText;
                    CookieManager manager = HttpClientUtils.cookieManager;
                    try {
                        // only text that is not already an http(s) URL is normalized and checked
                        if (!URLUtil.isHttpsUrl(text) && !URLUtil.isHttpUrl(text)) {
                            String jsonString = HttpClientUtils.normalizeUrl(text);
                            new URL(jsonString).toURI();
                        }
                    } catch (MalformedURLException | URISyntaxException e) {
                        f.binding.setTitle(f.searchText);
                        String query = f.searchText;
                        if (f.searchMode == 0) {
                            f.postToHandler(new ArticleReadTask(f, 10, query));
                        }
                    }
                }
                f.performSearch(f.searchQuery = f.searchText);
                return;
            }
            case 2: {
                DiscoverFragment f = target;
                f.getHostActivity().finish();
                return;
            }
            default:
                target.reload();
        }
    }
}
