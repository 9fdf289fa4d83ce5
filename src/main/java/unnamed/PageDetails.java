package unnamed;

/** Title and type (0 top stories) of an article list page, shown in its header (ArticlesBinding.setPageDetails). */
public final class PageDetails {
    public String title;
    public int type;
}
