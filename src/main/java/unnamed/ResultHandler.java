/*
 * Callback tied to a TtsPlaylistFragment, where kind selects the result it handles. Kind 0 takes a
 * loaded list of playlist items; any other kind takes a PlaybackState for the adapter. Both paths
 * drop the result once the fragment is no longer added.
 */
package unnamed;

import java.util.List;

public final class ResultHandler implements ResultCallback {
    public final int kind;
    public final TtsPlaylistFragment owner;

    public ResultHandler(TtsPlaylistFragment ttsPlaylistFragment, int n) {
        this.kind = n;
        this.owner = ttsPlaylistFragment;
    }

    @Override
    public final void accept(Object object) {
        int n = this.kind;
        TtsPlaylistFragment ttsPlaylistFragment = this.owner;
        switch (n) {
            default: {
                PlaybackState listener = (PlaybackState)object;
                if (!ttsPlaylistFragment.isAdded()) break;
                // The adapter's listener is swapped for the new playback state and the adapter is
                // refreshed so rows redraw. A null adapter skips this step.
                object = ttsPlaylistFragment.adapter;
                if (object == null) break;
                ((RecyclerAdapter)object).listener = listener;
                ((RecyclerAdapter)object).refresh();
                break;
            }
            case 0: {
                List list = (List)object;
                if (!ttsPlaylistFragment.isAdded()) break;
                // The loading indicators stop even when the list is null. In that case the current
                // items stay.
                ttsPlaylistFragment.binding.setLoading(false);
                ttsPlaylistFragment.setRefreshing(false);
                if (list == null) break;
                ttsPlaylistFragment.adapter.setItems(list);
                // The shown count follows the new list; for example, 3 items gives
                // setItemCount(3).
                ttsPlaylistFragment.binding.setItemCount(list.size());
            }
        }
    }
}
