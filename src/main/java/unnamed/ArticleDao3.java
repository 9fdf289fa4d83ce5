package unnamed;

/**
 * The Pocket articles DAO (pocket_articles and pocket_articles_ext); ArticleLoader2 is its Room
 * implementation, and callers cast to it to run its queries.
 */
public interface ArticleDao3 {
}
