/*
 * Shows the text-to-speech playlist for one account in a RecyclerView and keeps it in step with
 * the database and the shared playback state. onCreate reads the account id from the arguments,
 * and onViewCreated uses it to build a live query on the tts_playlist table. That query and the
 * app-wide playback state each feed a ResultHandler observer tied to the view lifecycle. Taps
 * play, pause or open the player screen through the app-wide player. Swipes hand the record to a
 * background task and re-enable the play button.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.tts.PlumaTTSService;
import brisarix.android.rss.reader.tts.TTSPlayerActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TtsPlaylistFragment extends BaseBindingFragment implements ItemClickListener,ItemClickHandler, SwipeActionListener {

    /**
     * Created in onViewCreated and null before that, which is why the click paths check it.
     */
    public RecyclerAdapter adapter;
    /**
     * Read from KEY_SELECTED_ACCOUNT; getInt yields 0 when the key is absent.
     */
    public int selectedAccountId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle args = requireArguments();
        selectedAccountId = args.getInt("KEY_SELECTED_ACCOUNT");
    }

    @Override
    public final void onSwipeCancelled() {
    }

    @Override
    public final void removeItem(int position) {
        // Swipe callbacks can arrive after detachment; returning here also skips the
        // enablePlayButton call below.
        if (!isAdded()) {
            return;
        }

        // If the adapter returns null for this position, nothing is queued, but the play button is
        // still enabled.
        SyncRecord syncRecord = (SyncRecord) adapter.getItem(position);
        if (syncRecord != null) {
            AppComponent appComponent = AppComponent.getInstance();
            AppComponent.runInBackground(new BackgroundTask(appComponent, 26, syncRecord));
        }

        enablePlayButton();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        binding.listLayout.emptyView.setTitle(getString(R.string.empty_playlist));
        binding.listLayout.emptyView.setMessage(getString(R.string.empty_playlist_msg));
        binding.listLayout.emptyView.icon.setImageResource(R.drawable.empty_state_icon);


        // The list starts empty; rows arrive later through the observers registered below.
        ArrayList entries = new ArrayList<>();
        Context c = getActivity();
        adapter = new RecyclerAdapter(c, entries, 2);
        adapter.selectionListener = this;
        adapter.decorator = this;
        // Stable ids only hold if the adapter reports a consistent id per item through getItemId.
        adapter.setHasStableIds(true);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listLayout.recyclerView.setAdapter(adapter);

        // The fragment is passed in as the listener, the role its SwipeActionListener methods
        // fill.
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(requireContext(), this) ;
        SwipeTouchHelper itemTouchHelper = new SwipeTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(binding.listLayout.recyclerView);

        androidx.lifecycle.ViewModelStore w = getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(w, getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(SyncViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key matches the one a default ViewModelProvider.get builds, so any other default
            // lookup on this store receives the same SyncViewModel.
            SyncViewModel viewModel = (SyncViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            int accountId = selectedAccountId;
            // Observe the playlist table for the selected account
            ((PlumaDb_Impl) viewModel.syncManager.database).getInvalidationTracker()
                    .createLiveData(new String[]{"tts_playlist"}, true, new DatabaseQuery(accountId, 14))
                    .observe(getViewLifecycleOwner(), new ResultHandler(this, 0));

            // Create the playback state holder on first use, then refresh and observe it
            AppComponent appComponent = AppComponent.getInstance();
            if (appComponent.playbackState == null) {
                appComponent.playbackState = new LiveArticles();
            }
            appComponent.refreshPlaybackState();
            // Both observers use the view lifecycle owner, so they stop when the view is destroyed
            // and are registered again if it is recreated.
            appComponent.playbackState.observe(getViewLifecycleOwner(), new ResultHandler(this, 1));
            return;
        }
        // Reached only when the Kotlin class reports no qualified name.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }


    @Override
    public final void onItemMenuClick(Object item) {
        SyncRecord syncRecord = (SyncRecord) item;
    }

    @Override
    public final void onItemClick(int position, View v, Object item) {

        SyncRecord syncRecord = (SyncRecord) item;

        if (!isAdded()) {
            return;
        }

        // Only the play button with a String tag takes this shortcut; any other view, or a tag
        // matching neither action, falls through to start playback and open the player screen.
        if (v.getId() == R.id.play_button && (v.getTag() instanceof String)) {

            String tag = (String) v.getTag();

            if (tag.equals(" app.example.musicplayer.PLAY")) {
                if (adapter != null) {
                    // The tapped record goes to the player together with the adapter's full item
                    // list.
                    AppComponent.getInstance().getPlayer().play(syncRecord, adapter.items);
                }
                return;
            } else if (tag.equals(" app.example.musicplayer.PAUSE")) {
                TtsPlayer notificationBuilder = AppComponent.getInstance().getPlayer();
                // Action code 2 is sent only while the player is bound; otherwise the tap is
                // consumed with no effect.
                if (notificationBuilder.isBound()) {
                    PlaylistEvent playListEvent = new PlaylistEvent(syncRecord);
                    ((PlumaTTSService) notificationBuilder.applyButton).sendAction(2, playListEvent);
                }
                return;
            }
        }

        // A plain row tap starts playback first, then opens the player activity.
        if (adapter != null) {
            AppComponent.getInstance().getPlayer().play(syncRecord, adapter.items);
        }

        Context context = requireContext();
        Intent intent = new Intent(context, TTSPlayerActivity.class);
        // The player screen gets the record's version as the account id and its key as the article
        // id.
        intent.putExtra("brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID", syncRecord.version);
        intent.putExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID", syncRecord.key);
        context.startActivity(intent);
    }

    @Override
    public final void enablePlayButton() {
        if (!isAdded()) {
            return;
        }
        // Calls setEnabled only when the state actually changes; ignored while detached.
        if (!binding.playButton.isEnabled()) {
            binding.playButton.setEnabled(true);
        }
    }

    @Override
    public final void disablePlayButton() {
        if (!isAdded()) {
            return;
        }
        // Same pattern as enablePlayButton, switching the button off only if it is currently
        // enabled.
        if (binding.playButton.isEnabled()) {
            binding.playButton.setEnabled(false);
        }
    }
}
