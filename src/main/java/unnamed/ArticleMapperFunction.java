package unnamed;

import brisarix.android.rss.reader.model.ArticleEntity;

/**
 * Kind 0 inserts the article through dao.articleInsertAdapter. Any other kind passes it to handle
 * on dao.updateAdapter, in both cases against the database given to invoke.
 */
public final class ArticleMapperFunction implements QueryFunction {
  public final int kind;
  public final PaletteQuantizer dao;
  public final ArticleEntity article;

  public ArticleMapperFunction(PaletteQuantizer articleDao, ArticleEntity article, int kind) {
    this.kind = kind;
    dao = articleDao;
    this.article = article;
  }

  @Override
  public final Object invoke(Object db) {
    switch (kind) {
      case 0:
        MultiEntityInsertAdapter insertAdapter = (MultiEntityInsertAdapter) dao.articleInsertAdapter;
        ArticleEntity article = this.article;
        return insertAdapter.insert((Database) db, article);

      default:
        FeedsDao updateAdapter = (FeedsDao) dao.updateAdapter;
        ArticleEntity article2 = this.article;
        return updateAdapter.handle((Database) db, article2);
    }
  }
}
