package unnamed;

/**
 * A fragment that opens the subscribe / unsubscribe dialogs as its children and is told by them
 * when a feed was subscribed or unsubscribed (feed id as the dialogs got it).
 */
public interface ChildFragment {

    void onFeedSubscribed(String feedId);

    void onFeedUnsubscribed(String feedId);
}
