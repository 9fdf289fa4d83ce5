package unnamed;

/** Told the outcome of removing a Feedly feed (FeedUpdateTask2), from a background thread. */
public interface FeedRemovalListener {
    void deliver(ResultWrapper result);
}
