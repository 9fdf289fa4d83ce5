package unnamed;

/** Title and unread count of a subscription's article list, shown in the list's header (ArticlesBinding.setHeader). */
public final class HeaderInfo {
    public String title;
    public int unreadCount;
}
