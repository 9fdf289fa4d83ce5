/*
 * Posts a ListMoveTask for one article in a fragment's article list. The id picks the arguments:
 * id 0 passes 0 and the article's index, and any other id passes index + 1 and the list size. Each
 * task carries a ReorderCallback tagged 1 or 2 respectively. Both paths do nothing when the list
 * is null or the article is not in it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MoveItemRunnable implements Runnable {
	public final int id;
	public final ArticleListFragment5 fragment;
	public final Article item;

    public MoveItemRunnable(ArticleListFragment5 fragment, Article item, int id) {
        this.id = id;
        this.fragment = fragment;
        this.item = item;
    }

	@Override
    public final void run() {
        switch (id) {
            case 0:
            {
                List articleList = this.fragment.getArticleList();
                if (articleList != null) {
                    // indexOf compares with equals and returns the first match, so a duplicate
                    // later in the list is never the one used.
                    int indexOf = articleList.indexOf(this.item);
                    if (indexOf != -1) {
                        // The task gets its own shallow copy, so later changes to the fragment's
                        // list do not alter what it works on.
                        ArrayList sortableList = new ArrayList(articleList);
                        ReorderCallback callback = new ReorderCallback(this.fragment, 1);
                        AppContainer container = AppContainer.getInstance();
                        AppContainer.post(
                                new ListMoveTask(
                                    container,
                                    0,
                                    sortableList,
                                    indexOf,
                                    callback
                                )
                        );
                    }
                }
            } break;
            default:
            {
                List articleList = this.fragment.getArticleList();
                if (articleList != null) {
                    int indexOf = articleList.indexOf(this.item);
                    if (indexOf != -1) {
                        ArrayList sortableList = new ArrayList(articleList);
                        // Example: in a 5-item list with the article at index 2, the task receives
                        // 3 and 5.
                        int size = articleList.size();
                        ReorderCallback callback = new ReorderCallback(this.fragment, 2);
                        AppContainer container = AppContainer.getInstance();
                        AppContainer.post(
                                new ListMoveTask(
                                    container,
                                    indexOf + 1,
                                    sortableList,
                                    size,
                                    callback
                                )
                        );
                    }
                }
            } break;
        }
    }
}
