package unnamed;

/** The outcome of removing a Feedly feed (FeedUpdateTask2): success when the feed row was deleted. */
public final class ResultWrapper {
    public final boolean success;

    public ResultWrapper(boolean success) {
        this.success = success;
    }
}
