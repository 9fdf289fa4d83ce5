package unnamed;

import android.app.Application;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Category;

/**
 * View model of one category's subscription list: the category itself as LiveData, the sort
 * preference, and the sorted list's LiveData, built once and kept here (sortLiveData).
 */
public class FeedQueryHolder extends RepositoryViewModel {
    public final PreferenceStore settings = new PreferenceStore();
    public final PreferenceStore preferences = settings;
    public ObservableData sortLiveData;

    public FeedQueryHolder(Application application) {
        super(application);
    }

    /**
     * The category with id for accountType, as the account's category list shows it (an Inoreader
     * CategoryItem, a Feedly CategoryState, a local chip item); re-read after category writes.
     */
    public final LiveArticles loadFeeds(int accountType, String categoryId) {
        PlumaDb_Impl db = (PlumaDb_Impl) repository.database;
        if (accountType == Account.TYPE_INOREADER) {
            return db.getInvalidationTracker().createLiveData(new String[]{"inoreader_categories", "inoreader_categories_ext"},
                    false, new CategoryWithExtLoader(repository.database.inoreaderCategoryDao(), categoryId, 0));
        }
        if (accountType == Account.TYPE_FEEDLY) {
            return db.getInvalidationTracker().createLiveData(new String[]{"feedly_categories", "feedly_categories_ext"},
                    false, new ArticleQueryFunction3(new CategoryDao2(db), 12, categoryId));
        }
        return ((PlumaDb_Impl) repository.database).getInvalidationTracker().createLiveData(
                new String[]{"subscription_category"}, false, connection -> {
                    Category category = Rows.queryOne((Database) connection,
                            "SELECT * FROM subscription_category WHERE id = ?", Rows::category, categoryId);
                    if (category == null) {
                        return null;
                    }
                    CategoryChipItem item = new CategoryChipItem();
                    item.category = category;
                    return item;
                });
    }

    public final LiveArticles loadCategory(int accountType, String categoryId) {
        return loadFeeds(accountType, categoryId);
    }
}
