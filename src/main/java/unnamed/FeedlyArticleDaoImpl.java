package unnamed;

/** The Feedly articles DAO. */
public class FeedlyArticleDaoImpl extends ArticleDao2 {

    public FeedlyArticleDaoImpl() {
    }
}
