package unnamed;

/**
 * What every subscribed feed tells about itself: its id, title, links, description and sync state.
 */
public interface FeedBase {

    String getId();

    String getTitle();

    String getUrl();

    String getWebUrl();

    String getDescription();

    String getCoverUrl();

    boolean isFavorite();

    long getSyncTimestamp();

    long getSyncErrorTimestamp();

    String getSyncErrorMessage();
}
