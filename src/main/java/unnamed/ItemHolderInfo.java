package unnamed;

/**
 * The global auto-delete defaults a feed falls back to when its own value is 0 (BackgroundTask2
 * case 8): days after which read / unread articles are cleaned up; -1 turns the cleanup off.
 */
public class ItemHolderInfo {
    public int deleteReadAfter = -1;
    public int deleteUnreadAfter = -1;
}
