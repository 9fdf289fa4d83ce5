/*
 * Runs one of several deferred actions against a host fragment, picked by the kind fixed at
 * construction, so one Runnable type can be posted for different UI steps. Kind 0 shows the
 * loading state, kind 1 applies the typed search text, kind 2 closes the host activity, and any
 * other kind repeats the last search. Every branch casts target to DiscoverFragment, so these
 * kinds need that fragment as host.
 */
package unnamed;

import android.webkit.URLUtil;

import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import brisarix.android.rss.reader.model.Account;

public final class FragmentAction implements Runnable {

    /**
     * Selects the branch in run; like target it is final, so one instance always replays the same
     * action.
     */
    public final int kind;
    /** The fragment: DiscoverFragment for kinds 0-2 and the default; the story lists' mark-all-read (13, 21) read it back from BackgroundTask/AppContainerTask. */
    public final BaseFragment target;

    public FragmentAction(BaseFragment host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Turns on loading, tints the subscribe icon with the current theme accent, then
            // refreshes the binding so both changes are applied.
            case 0: {
                DiscoverFragment f = (DiscoverFragment) target;
                f.binding.setLoading(true);
                f.binding.subscribeIcon.setColorFilter(ReaderSettings.appTheme.selectedAccentColor);
                f.binding.refreshBindings();
                return;
            }
            case 1: {
                DiscoverFragment f = (DiscoverFragment) target;

                // Outside search mode the typed text is ignored and nothing is searched.
                if (!f.binding.searchMode) {
                    return;
                }

                // An empty query clears the search state and shows an empty result list, creating
                // the adapter on first use, before running a blank search.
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

                // For TYPE_PLUMA accounts, if normalizing or parsing the text throws, the raw text
                // becomes the title and an ActionRunnable of kind 10 is posted; the search below
                // still runs in both cases.
                if (f.accountType == Account.TYPE_PLUMA) {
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
                        if (f.accountType == Account.TYPE_PLUMA) {
                            f.postToHandler(new ActionRunnable(f, 10, query));
                        }
                    }
                }
                // Records the text as the current query so the default branch can rerun it.
                f.performSearch(f.searchQuery = f.searchText);
                return;
            }
            case 2: {
                DiscoverFragment f = (DiscoverFragment) target;
                f.requireActivity().finish();
                return;
            }
            // Reruns the last recorded query, or an empty search when none has been set yet.
            default:
                ((DiscoverFragment) target).performSearch(((DiscoverFragment) target).searchQuery != null ? ((DiscoverFragment) target).searchQuery : "");
        }
    }
}
