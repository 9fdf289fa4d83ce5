package unnamed;

/** What the app's TtsPlayer asks of the running PlumaTTSService. */
public interface TtsControl {
    /** Starts (or resumes) a playlist entry. */
    void play(SpeechProgress progress);

    /** Player buttons: 1 play, 2 pause, 11 next, 12 previous, 13 stop. */
    void applyButton(int command, Object item);
}
