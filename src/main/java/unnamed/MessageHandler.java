package unnamed;

/**
 * The activity side of AlertHandler: showIconMessage may be called from any thread.
 */
public interface MessageHandler extends AlertHandler {
    void showIconMessage(int iconResId, String message);
}
