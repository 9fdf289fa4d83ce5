package unnamed;

/**
 * A row of article_group_options: one way of grouping the home page's articles, its place
 * among the others and whether it shows as a home tab.
 */
public class ArticleGroupOption {

    public int optionId;
    public int sortIndex;
    public boolean enabled;

    public ArticleGroupOption() {
    }

    public ArticleGroupOption(int optionId) {
        this.optionId = optionId;
    }
}
