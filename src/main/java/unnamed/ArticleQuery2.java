/*
 * Plain mutable holder for the parameters of one article query.
 */
package unnamed;

public final class ArticleQuery2 {
    public long chipKey;
    public int kind;
    public int filter;
    public String sourceId;
    public boolean includeAll;
    public int sortOrder;
    public int accountType;
}
