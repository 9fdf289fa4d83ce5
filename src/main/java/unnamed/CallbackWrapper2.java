package unnamed;

/**
 * The caller's callback for an unsubscribe: target runs on the main thread once the feed's local
 * rows are removed (or right away if scheduling the removal fails). kind tells the source type:
 * 0 a subscription (FeedFilterSource), 1 an Inoreader feed (InoreaderFeedSource).
 */
public final class CallbackWrapper2 {
    public final Runnable target;
    public final int kind;

    public CallbackWrapper2(Runnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
