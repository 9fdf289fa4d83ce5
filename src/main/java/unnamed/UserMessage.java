package unnamed;

/** A message shown to the user as a toast; duration 0 is short, 1 is long. */
public final class UserMessage {
    public final String message;
    public final int duration;

    public UserMessage(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }
}
