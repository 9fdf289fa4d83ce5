package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Category;

/**
 * The local categories, by sort index then title, leaving out the two category ids given (the
 * "uncategorized" and Google News topics groups), for picking a category. Each comes as a
 * CategoryWithFeeds with an empty feed list.
 */
public final class CategoriesQuery implements QueryFunction {
    public final CategoryDao dao;
    public final String excludedId;
    public final String excludedId2;
    public final int kind;

    public CategoriesQuery(CategoryDao dao, String excludedId, String excludedId2, int kind) {
        this.dao = dao;
        this.excludedId = excludedId;
        this.excludedId2 = excludedId2;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        List<Category> categories = Rows.queryList((Database) connection,
                "SELECT * FROM subscription_category WHERE id IS NOT ? AND id IS NOT ? ORDER BY sort_index ASC, category_title ASC",
                Rows::category, excludedId, excludedId2);
        ArrayList<CategoryWithFeeds> result = new ArrayList<>();
        for (Category category : categories) {
            CategoryWithFeeds item = new CategoryWithFeeds();
            item.category = category;
            item.feeds = new ArrayList();
            result.add(item);
        }
        return result;
    }
}
