package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;

/**
 * The TTS playlist screen's views, built in code (no layout of its own exists): the list
 * (fragment_recycler_content: recycler view, empty state, progress) inside a SwipeRefreshLayout.
 * playButton is that pull-to-refresh wrapper; TtsPlaylistFragment turns it off while a row is
 * being swiped, so a swipe is not taken for a pull.
 */
public final class TtsPlaylistBinding {
    public final SwipeRefreshLayout playButton;
    public final RecyclerProgressBinding listLayout;

    public TtsPlaylistBinding(SwipeRefreshLayout playButton, RecyclerProgressBinding listLayout) {
        this.playButton = playButton;
        this.listLayout = listLayout;
    }

    public static TtsPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerProgressBinding content = (RecyclerProgressBinding) BindingInflater.inflate(
                R.layout.fragment_recycler_content, inflater, refreshLayout);
        refreshLayout.addView(content.getRoot());
        if (content.progress != null) {
            content.progress.setVisibility(View.GONE);
        }
        return new TtsPlaylistBinding(refreshLayout, content);
    }

    /** Shows the list's progress indicator until the first result arrives. */
    public void setLoading(boolean loading) {
        if (listLayout.progress != null) {
            listLayout.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** Item count of the list; the empty state shows while it is 0. */
    public void setItemCount(int count) {
        listLayout.setItemCount(count);
    }

    public View getRoot() {
        return playButton;
    }
}
