package unnamed;

/**
 * A feed as a chip or row of the lists shows it: its chip data plus first letter, image and unread count.
 */
public interface ListableFeed extends ChipItem {

    String getFirstChar();

    String getImageUrl();

    int getUnreadCount();
}
