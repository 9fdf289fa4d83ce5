package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the TTS playlist screen: owns its {@link TtsPlaylistBinding}. The playlist follows the
 * database live, so a pull has nothing to fetch: the refresh indicator is ended at once.
 */
public abstract class BaseBindingFragment extends BaseFragment2 {

    public TtsPlaylistBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TtsPlaylistBinding.inflate(inflater, container);
        binding.playButton.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
        binding.playButton.setOnRefreshListener(() -> binding.playButton.setRefreshing(false));
        return binding.getRoot();
    }

    /** Shows or hides the pull-to-refresh indicator. */
    public final void setRefreshing(boolean refreshing) {
        if (binding != null) {
            binding.playButton.setRefreshing(refreshing);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.listLayout.recyclerView;
    }
}
