/*
 * Runnable that either creates a feed category for the current account type or reports a created
 * category back to the dialog. With action 0 it capitalizes the first letter of the typed name,
 * then saves the category locally or creates it through a remote API, depending on the account
 * type. For Inoreader and Feedly it then posts a second CategoryCreateTask with action 1 and the
 * new category id to the main thread. Any other action hands the name to the dialog's listener and
 * dismisses the dialog. Remote failures post a ShowErrorTask to the main thread; missing account
 * data calls onCreateFailed.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryEditRequest;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.retrofit_response.PlumaCategoryResponse;

public final class CategoryCreateTask implements Runnable {
    public final int action;
    public final NewCategoryDialog dialog;
    public final String name;

    public CategoryCreateTask(NewCategoryDialog dialog, String name, int action) {
        this.action = action;
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public final void run() {
        int action = this.action;
        String name = this.name;
        NewCategoryDialog newCategoryDialog = this.dialog;
        switch (action) {
            case 0:
                // Account type: 0 = Pluma, 1 = Inoreader, 2 = Feedly
                switch (AppContainer.getInstance().getAccountType()) {
                    case 0:
                        // Only the first character is uppercased, so "news" becomes "News"; an
                        // empty name makes substring(0, 1) throw StringIndexOutOfBoundsException.
                        String categoryName = name.substring(0, 1).toUpperCase() + name.substring(1);
                        PlumaDb plumaDb = AppContainer.getInstance().db;
                        // When signed in, the category is created on the server first so that the
                        // saved row is the server's category; otherwise a local Category is saved
                        // directly.
                        if (AppContainer.getInstance().isSignedIn()) {
                            newCategoryDialog.showProgress();
                            try {
                                // execute() is a blocking network call, so this branch has to run
                                // off the main thread; a null body or a missing category shows
                                // error 0.
                                PlumaCategoryResponse response = (PlumaCategoryResponse) PlumaRestService.getApi().createCategory(categoryName).execute().body();
                                if (response != null && response.category != null) {
                                    newCategoryDialog.saveCategory(plumaDb, response.category);
                                } else {
                                    Pluma.instance.runOnMain(new ShowErrorTask(newCategoryDialog, 0));
                                }
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                Pluma.instance.runOnMain(new ShowErrorTask(newCategoryDialog, 0));
                                return;
                            }
                        } else {
                            newCategoryDialog.saveCategory(plumaDb, new Category(categoryName));
                            return;
                        }
                    case 1:
                        PlumaDb inoreaderDb = AppContainer.getInstance().db;
                        String inoreaderName = name.substring(0, 1).toUpperCase() + name.substring(1);
                        InoreaderCategory inoreaderCategory = new InoreaderCategory();
                        // A null or empty user id aborts with onCreateFailed, because the label id
                        // below is built from it.
                        String inoreaderUserId = (String) DbQueries.execute((PlumaDb_Impl) inoreaderDb.accountDao().db, true, false, new DatabaseQuery(1, 2));
                        if (inoreaderUserId != null && !inoreaderUserId.isEmpty()) {
                            // Label ids take the form user/<id>/label/<name>, so user id 42 and
                            // name "News" give "user/42/label/News".
                            inoreaderCategory.id = "user/" + inoreaderUserId + "/label/" + inoreaderName;
                            inoreaderCategory.label = inoreaderName;
                            inoreaderCategory.unreadCount = 0;
                            // A return of -1 is treated as a failed insert and stops before the
                            // ext row is written.
                            if (inoreaderDb.inoreaderCategoryDao().insertCategory(inoreaderCategory) == -1L) {
                                newCategoryDialog.onCreateFailed();
                                return;
                            }
                            InoreaderCategoryExt inoreaderCategoryExt = new InoreaderCategoryExt();
                            inoreaderCategoryExt.categoryId = inoreaderCategory.id;
                            // The sort index is one more than the integer read through
                            // CaseDispatcher(20), so 5 yields 6.
                            inoreaderCategoryExt.sortIndex = ((Integer) DbQueries.execute((PlumaDb_Impl) inoreaderDb.inoreaderCategoryDao().db, true, false, new CaseDispatcher(20))).intValue() + 1;
                            inoreaderDb.inoreaderCategoryDao().insertCategoryExt(inoreaderCategoryExt);
                            // Posting with action 1 makes the listener receive the full label id
                            // rather than the typed name.
                            Pluma.instance.runOnMain(new CategoryCreateTask(newCategoryDialog, inoreaderCategory.id, 1));
                            return;
                        } else {
                            newCategoryDialog.onCreateFailed();
                            return;
                        }
                    case 2:
                        PlumaDb feedlyDb = AppContainer.getInstance().db;
                        String feedlyName = name.substring(0, 1).toUpperCase() + name.substring(1);
                        String feedlyUserId = (String) DbQueries.execute((PlumaDb_Impl) feedlyDb.accountDao().db, true, false, new DatabaseQuery(2, 2));
                        if (feedlyUserId != null && !feedlyUserId.isEmpty()) {
                            newCategoryDialog.showProgress();
                            try {
                                FeedlyCategoryEditRequest feedlyCategoryEditRequest = new FeedlyCategoryEditRequest();
                                feedlyCategoryEditRequest.label = feedlyName;
                                // The server returns a list, and only its first element is stored;
                                // a null or empty list is turned into an exception so that the
                                // catch below shows error 0.
                                List list = (List) RequestBuilder.getService(Pluma.instance).createCategory(feedlyCategoryEditRequest).execute().body();
                                if (list == null || list.isEmpty()) {
                                    throw new RuntimeException("Failed to create category.");
                                }
                                FeedlyCategory feedlyCategory = (FeedlyCategory) list.get(0);
                                FeedRepository.getInstance().db.feedlyCategoryDao().insertCategory(feedlyCategory);
                                FeedlyCategoryExt feedlyCategoryExt = new FeedlyCategoryExt();
                                feedlyCategoryExt.categoryId = feedlyCategory.id;
                                feedlyDb.feedlyCategoryDao().insertCategoryExt(feedlyCategoryExt);
                                Pluma.instance.runOnMain(new CategoryCreateTask(newCategoryDialog, feedlyCategory.id, 1));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Pluma.instance.runOnMain(new ShowErrorTask(newCategoryDialog, 0));
                                return;
                            }
                        } else {
                            newCategoryDialog.onCreateFailed();
                            return;
                        }
                    // Account types outside 0 to 2 do nothing and leave the dialog open.
                    default:
                        return;
                }
            // Any action other than 0 passes the name, which is a category id when posted from
            // above, to the listener and closes the dialog.
            default:
                ((MessageCallback) newCategoryDialog.listener).onMessage(name);
                newCategoryDialog.dismiss();
                return;
        }
    }
}
