package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * The opml_import_tasks DAO: the feeds picked on the OPML import screen wait there (url, title,
 * text, category) until the import runs. DelegatingFunction kind 13 writes a list through opmlAdapter.
 */
public class ProductHandler extends DaoBase {

    /** Binds an ExportOptions row (label = url, fileName = title, mimeType = text, outputPath = category). */
    public final MultiEntityInsertAdapter opmlAdapter = new MultiEntityInsertAdapter(0, MultiEntityInsertAdapter.IGNORE) {
        @Override
        public void bind(QueryCursor statement, Object entity) {
            ExportOptions row = (ExportOptions) entity;
            bindText(statement, 1, row.label);
            bindText(statement, 2, row.fileName);
            bindText(statement, 3, row.mimeType);
            bindText(statement, 4, row.outputPath);
        }
    };

    public ProductHandler(PlumaDb_Impl db) {
        super(db);
    }

    private static void bindText(QueryCursor statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
