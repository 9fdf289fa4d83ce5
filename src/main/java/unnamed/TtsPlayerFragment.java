/*
 * Shows a text-to-speech player screen: it inflates the layout, picks a WebView force-dark mode,
 * wires button clicks and observes the shared playback state held by AppContainer. onClick maps
 * each button to a numeric command or an action, and sendPlaybackCommand passes commands to the
 * TTS service along with the current article from playbackState. Commands are silently dropped
 * while the fragment is detached, while playbackState is null or while the service is unavailable.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.tts.PlumaTTSService;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TtsPlayerFragment extends BaseFragment implements View.OnClickListener {

    public FragmentTtsPlayerBinding binding;
    public PlaybackState playbackState;
    public PauseDrawable artDrawable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentTtsPlayerBinding) BindingInflater.inflate(R.layout.fragment_tts_player,
                inflater, container);
        // Before Android P, force dark is switched on (mode 2) only for a non-zero theme variant;
        // from P on, mode 1 lets the WebView follow the theme automatically when the feature is
        // supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (ReaderSettings.appTheme.themeVariant != 0
                    && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), 2);
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), 1);
            }
        }
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        artDrawable = new PauseDrawable(requireContext());
        binding.artImage.setImageDrawable(artDrawable);

        binding.artImage.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.pitchButton.setOnClickListener(this);
        binding.playlistButton.setOnClickListener(this);

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());

        KClass modelClass = Reflection.getOrCreateKotlinClass(TtsPlayerViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null name means a local or anonymous class, which falls through to the exception below.
        if (qualifiedName != null) {
            // The key uses ViewModelProvider's default key prefix, so this is the same instance a
            // plain get by class would return.
            TtsPlayerViewModel viewModel = (TtsPlayerViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

            // requireArguments throws if the fragment was created without arguments, so a missing
            // bundle fails here.
            requireArguments().getString("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID");
            requireArguments().getInt("brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID");

            AppContainer container = AppContainer.getInstance();

            // The shared playback state is created once on first use and reused by later
            // fragments.
            if (container.playbackState == null) {
                container.playbackState = new LiveArticles();
            }
            container.refreshPlaybackState();
            // Observing with the view lifecycle owner stops delivery when the view is destroyed,
            // while the fragment itself may live on.
            container.playbackState.observe(getViewLifecycleOwner(), new ResultObserver(this, 28));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onClick(View v) {
        // Play and pause are told apart by the button's tag string, matched exactly including its
        // leading space; any other tag does nothing.
        if (v.getId() == R.id.playPauseButton && v.getTag() != null) {
            String playCommand = v.getTag().toString();
            if (playCommand.equals(" reader.example.musicplayer.PLAY")) {
                sendPlaybackCommand(1);
            } else if (playCommand.equals(" reader.example.musicplayer.PAUSE")) {
                sendPlaybackCommand(2);
            }
        } else if (v.getId() == R.id.tts_next_button) {
            // Next sends command 11 and previous sends 12; play and pause send 1 and 2.
            sendPlaybackCommand(11);
        } else if (v.getId() == R.id.tts_previous_button) {
            sendPlaybackCommand(12);
        } else if (v.getId() == R.id.pitch_button) {
            SpeechRateSheet sheet = new SpeechRateSheet();
            sheet.show(getFragmentManager());
        } else if (v.getId() == R.id.tts_playlist_button) {
            requireActivity().finish();
        }
    }

    public final void sendPlaybackCommand(int command) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (playbackState == null) {
            return;
        }

        AppContainer container = AppContainer.getInstance();
        TtsPlayer viewer = container.getImageViewer();
        ArticleItem currentItem = playbackState.article;
        // The service is cast to PlumaTTSService, so any other service type here throws
        // ClassCastException.
        if (viewer.isAvailable())
            ((PlumaTTSService) viewer.service).applyButton(command, currentItem);
    }
}
