/*
 * Applies one write of the held FeedlyArticle to the Database given to invoke, using the owner's
 * insert adapter for kind 0 and its update adapter for any other kind, and returns that adapter's
 * result.
 */
package unnamed;

import brisarix.android.rss.reader.model.FeedlyArticle;

public final class ArticleActionFunction implements QueryFunction {
    public final ArticleDao2 owner;
    public final FeedlyArticle article;
    public final int kind;

   public ArticleActionFunction(ArticleDao2 owner, final FeedlyArticle article, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.article = article;
    }

   @Override
   public final Object invoke(final Object o) {
      switch (this.kind) {
         case 0:
            return this.owner.insertAdapter.insert((Database) o, this.article);
          default:
           return this.owner.updateAdapter.update((Database) o, this.article);
      }
   }
}
