package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/**
 * A paging source over the local articles table. Its rows are read by ArticleQueryFunction, whose
 * loader for index i is kind i + 6 (indexes 2 to 13: kinds 8 to 19); the loader fills each row's
 * feed through feedMapper.
 */
public class ObservableQuery extends ArticleQueryResult {
    public final PaletteQuantizer feedMapper;
    public final int index;

    public ObservableQuery(PaletteQuantizer feedMapper, ContinuationCallback query, PlumaDb_Impl db, String[] tables,
            int index) {
        super(query, db, tables);
        this.feedMapper = feedMapper;
        this.index = index;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, feedMapper.database, true, true,
                new ArticleQueryFunction(this, index + 6, pageQuery));
    }
}
