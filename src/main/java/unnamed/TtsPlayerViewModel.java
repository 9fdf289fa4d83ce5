package unnamed;

import androidx.lifecycle.ViewModel;

/** The TTS player screen's ViewModel (TtsPlayerFragment); the screen's state itself is AppContainer.playbackState. */
public class TtsPlayerViewModel extends ViewModel {
}
