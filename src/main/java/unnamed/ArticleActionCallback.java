/*
 * Receives either an action chosen on an article, with its metadata, or a cancel.
 */
package unnamed;

public interface ArticleActionCallback {
    void onArticleAction(Article article, int action, ArticleMeta meta);

    void onCancel();
}
