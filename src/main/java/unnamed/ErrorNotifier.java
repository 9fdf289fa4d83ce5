package unnamed;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;

/**
 * Background step selected by kind. Kind 6 (ListSnapshotTask, Feedly sync): target is the list of
 * FeedlyCategory Feedly returned and arg the PlumaDb; each category row is written (replacing the
 * old one) and gets a settings row unless it has one. Kinds 4 (FeedlyArticlesFragment: mark all
 * Feedly articles read) and 27 (CategoryChipItem: mark a category read) are the same steps as
 * BackgroundTask kinds 4 and 27, which those callers build (same target and argument); kind 24 is
 * not written.
 */
public final class ErrorNotifier implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ErrorNotifier(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                final List<?> categories = (List<?>) target;
                final PlumaDb db = (PlumaDb) arg;
                final FeedlyCategoryDao dao = db.feedlyCategoryDao();
                ((PlumaDb_Impl) db).performBlocking(false, true, connection -> {
                    for (Object item : categories) {
                        FeedlyCategory category = (FeedlyCategory) item;
                        if (category == null || category.id == null) {
                            continue;
                        }
                        dao.categoryAdapter.insert((Database) connection, category);
                        FeedlyCategoryExt ext = new FeedlyCategoryExt();
                        ext.categoryId = category.id;
                        dao.extAdapter.insert((Database) connection, ext);
                    }
                    return null;
                });
                return;
            }
            default:
                return;
        }
    }
}
