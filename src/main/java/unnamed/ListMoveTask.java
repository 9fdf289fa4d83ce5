package unnamed;

import java.util.List;

import brisarix.android.rss.reader.Pluma;

/**
 * Marks the articles at positions from (inclusive) to to (exclusive) of a list read, for "mark
 * above read" / "mark below read", then runs callback on the main thread.
 */
public final class ListMoveTask implements Runnable {
    public final AppContainer container;
    public final int from;
    public final List articles;
    public final int to;
    public final ReorderCallback callback;

    public ListMoveTask(AppContainer container, int from, List articles, int to, ReorderCallback callback) {
        this.container = container;
        this.from = from;
        this.articles = articles;
        this.to = to;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int end = Math.min(to, articles.size());
        for (int i = Math.max(from, 0); i < end; i++) {
            Object item = articles.get(i);
            if (item instanceof Article) {
                callback.markRead((Article) item);
            }
        }
        Pluma.instance.runOnMain(callback);
    }
}
