/*
 * Groups many small deferred jobs behind one Runnable. A caller pairs a target object with a kind
 * code, then posts or runs the task, and run() performs the job for that code. The jobs include
 * updating search empty states, notification artwork and scroll position on screen objects,
 * toggling the stored expanded/collapsed state of category feed lists, marking accounts as logged
 * in, and clearing saved entries through DbExecutor and ApiHandler. Several cases that touch
 * fragments check isAdded first, so a task that runs after the fragment has detached does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyEntriesRequest;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.sync.AbsPlumaAuthActivity;

/**
 * Runs one action on target, chosen by kind when the task is built. Each case casts target to the
 * type that kind requires, so a mismatched pair fails with ClassCastException at run time. Any
 * kind not listed falls to the default case.
 */
public final class TaskDispatcher implements Runnable {
   /**
    * Selects the switch case in run. Codes with no case, such as 7, 8 or 10, do nothing.
    */
   public final int kind;
   public final Object target;

   public final void run() {
      int kind = this.kind;
      int enabled = 1;
      switch (kind) {
         // Commits pendingQuery as currentQuery and sets the empty view to match: an empty query
         // shows the search hint with no message, a non-empty one shows the nothing-found text.
         // searchFor runs for empty queries too.
         case 0: {
            BaseSearchFragment fragment = (BaseSearchFragment) this.target;
            if (fragment.isAdded()) {
               String query = fragment.pendingQuery;
               fragment.currentQuery = query;
               boolean empty = query.isEmpty();
               ArticlesBinding binding = fragment.binding;
               if (!empty) {
                  binding.content.emptyView.setTitle(fragment.getString(R.string.nothing_found_msg));
                  fragment.binding.content.emptyView.setMessage(fragment.getString(R.string.try_something_else_msg));
                  fragment.binding.content.emptyView.emptyImage.setImageResource(R.drawable.empty_state_icon);
               } else {
                  binding.content.emptyView.setTitle(fragment.getString(R.string.global_search_hint));
                  fragment.binding.content.emptyView.setMessage(null);
                  fragment.binding.content.emptyView.emptyImage.setImageResource(R.drawable.search_illustration_1);
               }

               fragment.searchFor(query);
            }
            return;
         }
         case 1: {
            ArticleListFragment5 fragment = (ArticleListFragment5) this.target;
            if (fragment.isAdded()) {
               fragment.setRefreshing(false);
            }
            return;
         }
         // There is no isAdded check here. It takes the fragment's current article list and the
         // account type and hands them to ListSnapshotTask through AppContainer.runAsync.
         case 2: {
            BaseChipFragment fragment = (BaseChipFragment) this.target;
            AppContainer container = AppContainer.current();
            List items = fragment.getArticleList();
            int action = container.getAccountType();
            AppContainer.runAsync(new ListSnapshotTask(container, items, action, 7));
            return;
         }
         case 3: {
            BaseSearchFragment2 fragment = (BaseSearchFragment2) this.target;
            if (fragment.isAdded()) {
               String query = fragment.searchQuery;
               int length = query.length();
               ListScreenBinding binding = fragment.binding;
               // This length test is the same split as case 0's isEmpty test.
               if (length > 0) {
                  binding.emptyStateView.setTitle(fragment.getString(R.string.nothing_found_msg));
                  fragment.binding.emptyStateView.setMessage(fragment.getString(R.string.try_something_else_msg));
                  fragment.binding.emptyStateView.emptyImage.setImageResource(R.drawable.empty_state_icon);
               } else {
                  binding.emptyStateView.setTitle(fragment.getString(R.string.global_search_hint));
                  fragment.binding.emptyStateView.setMessage(null);
                  fragment.binding.emptyStateView.emptyImage.setImageResource(R.drawable.search_illustration_1);
               }

               CategoryAdapter adapter = fragment.adapter;
               // A missing adapter counts as zero items, so the loading state is shown before the
               // first results arrive.
               if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
                  fragment.binding.setLoading(true);
               }

               fragment.searchArticles(query);
            }
            return;
         }
         case 4: {
            NotificationTarget notificationTarget = (NotificationTarget) this.target;
            androidx.core.app.NotificationCompat.Builder builder = notificationTarget.notificationBuilder;
            ArticleItem tracker = notificationTarget.tracker;
            // Builds a 400x400 artwork square filled with a color chosen by ColorPicker from
            // tracker's string form, then draws its first character in white bold text at size 140
            // in the center.
            if (ReaderSettings.dynamicArtwork) {
               int color = ColorPicker.instance.pickColor(tracker.toString());
               String firstChar = tracker.getFirstChar();
               Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
               Bitmap artwork = bitmap.copy(bitmap.getConfig(), true);
               Canvas canvas = new Canvas(artwork);
               Paint background = new Paint();
               background.setAntiAlias(true);
               background.setColor(color);
               Paint.Style style = Paint.Style.FILL;
               background.setStyle(style);
               background.setStrokeWidth(4.5F);
               canvas.drawRect(0.0F, 0.0F, 400.0F, 400.0F, background);
               Paint textPaint = new Paint();
               textPaint.setColor(-1);
               textPaint.setAntiAlias(true);
               textPaint.setStyle(style);
               textPaint.setTextAlign(Paint.Align.CENTER);
               textPaint.setTypeface(FontCache.getBoldFont());
               textPaint.setTextSize(140.0F);
               float descent = textPaint.descent();
               // Centers the glyph vertically. ascent is negative, so the baseline moves below
               // 200. For example, with ascent -100 and descent 30 the baseline is 235, and the
               // glyph's top 135 and bottom 265 average to 200.
               canvas.drawText(firstChar, 200.0F, 200.0F - (textPaint.ascent() + descent) / 2.0F, textPaint);
               if (artwork == null) {
                  throw new IllegalStateException("Failed to generate artwork bitmap from letter.");
               }

               builder.setLargeIcon(artwork);
               builder.setColor(color);
            } else {
               builder.setLargeIcon(BitmapFactory.decodeResource(notificationTarget.context.getResources(), R.drawable.app_icon_256));
               builder.setColor(-12303292);
            }

            // Both branches set the large icon and color before the notification is refreshed.
            notificationTarget.updateNotification();
            return;
         }
         case 5:
            ((AbsPlumaAuthActivity) this.target).onAuthFinished();
            return;
         case 6: {
            RecyclerView recyclerView = (RecyclerView) this.target;
            // Prefers the layout manager's scroll and falls back to the RecyclerView's own method
            // when none is attached.
            if (recyclerView.getLayoutManager() != null) {
               recyclerView.getLayoutManager().scrollToPosition(0);
            } else {
               recyclerView.scrollToPosition(0);
            }
            return;
         }
         case 9: {
            ArticleContentLoader contentLoader = (ArticleContentLoader) this.target;
            LoaderHandle callback = contentLoader.loader;
            // Does nothing if no loader callback is set or its fragment is detached. Otherwise it
            // clears loading, rebinds, stores the article, marks a load as pending and loads it in
            // the fragment's current display mode.
            if (callback != null) {
               FeedArticle articleState = contentLoader.articleState;
               ArticlePreviewFragment fragment = callback.fragment;
               if (fragment.isAdded()) {
                  fragment.loading = false;
                  ArticlePreviewWebBinding binding = fragment.binding;

                  binding.notifyChange();
                  binding.requestRebind();
                  fragment.article = articleState;
                  fragment.pendingLoad = true;
                  fragment.loadArticle(articleState, fragment.displayMode);
               }
            }
            return;
         }
         case 13:
            ((FeedSubscribeFragment) this.target).showSubscriptionState();
            return;
         case 14: {
            CategoryChipItem chip = (CategoryChipItem) this.target;
            // 0 means the feeds list becomes expanded, 1 collapsed.
            int newState;
            // Only a stored state of 1 flips to 0, and any other value becomes 1. For example,
            // feedsListState 1 gives newState 0, which is sent as "expanded".
            if (chip.category.feedsListState == 1) {
               newState = 0;
            } else {
               newState = 1;
            }

            // The server is told only when logged in, but the local row below is updated either
            // way.
            if (AppContainer.current().isLoggedIn()) {
               StringUtils.execute(PlumaRestService.getApi()
                     .updateCategoryFeedsListState(AuthConfig.authValue, chip.category.getId(), newState == 0 ? "expanded" : "collapsed"));
            }

            CategoryDao categoryDao = AppContainer.current().component.categoryDao();
            String id = chip.category.getId();
            DbExecutor.execute((PlumaDb_Impl) categoryDao.db, false, true, new FeedsListStateUpdate(newState, id, 7));
            return;
         }
         case 19: {
            FeedlyAuthResultActivity activity = (FeedlyAuthResultActivity) this.target;
            // Marks the account of type 2 as logged in. Without such a row, nothing changes.
            int authState = FeedlyAuthResultActivity.authState;
            PlumaDb db = PlumaDb.getInstance(activity);
            Account account = db.accountDao().findByType(2);
            if (account != null) {
               account.isLoggedIn = true;
               db.accountDao().update(account);
            }
            return;
         }
         case 20: {
            FeedlyCategoryChipItem chip = (FeedlyCategoryChipItem) this.target;
            FeedlyCategoryExt categoryExt = chip.categoryExt;
            // A missing categoryExt counts as not 1, so the new state is 1. Unlike case 14, no
            // server call is made.
            int newState = categoryExt != null && categoryExt.feedsListState == 1 ? 0 : 1;
            FeedlyCategoryDao categoryDao = AppContainer.current().component.feedlyCategoryDao();
            String id = chip.category.id;
            DbExecutor.execute((PlumaDb_Impl) categoryDao.db, false, true, new FeedsListStateUpdate(newState, id, 15));
            return;
         }
         case 21: {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
            Account account = AppContainer.current().component.accountDao().findByType(2);
            if (account != null) {
               // The request path embeds the account's userId. For example, userId "abc" gives
               // "user/abc/tag/global.saved". No request is made without a type 2 account.
               new ApiHandler<>()
                     .sendRequest(ApiRequestType.feedlyFetchReadLater,
                     RequestBuilder.of(fragment.getContext()).withPath("user/" + account.userId + "/tag/global.saved"));
            }
            return;
         }
         case 22: {
            PlumaDb db = ((FeedRepository) this.target).db;
            try {
               // Reads the entry ids and sends them all in one markAsUnsaved request, but only
               // when the list is non-empty. The second database step runs whether or not a
               // request was sent.
               List entryIds = (List) DbExecutor.execute(((SavedArticlesDb) db.savedArticleDao()).dao, true, false, new DatabaseQueryTask2(27));
               if (entryIds != null && !entryIds.isEmpty()) {
                  ApiHandler handler = new ApiHandler<>();
                  FeedlyEntriesRequest request = new FeedlyEntriesRequest();
                  request.entryIds = entryIds;
                  request.type = "entries";
                  request.action = "markAsUnsaved";
                  handler.sendRequest(ApiRequestType.markFeedlyArticleAsUnSaved, RequestBuilder.of(Pluma.instance).withBody(request));
               }

               DbExecutor.execute(((SavedArticlesDb) db.savedArticleDao()).dao, false, true, new DatabaseQueryTask2(28));
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 25: {
            InoreaderAuthResultActivity activity = (InoreaderAuthResultActivity) this.target;
            int authState = InoreaderAuthResultActivity.authState;
            PlumaDb db = PlumaDb.getInstance(activity);
            // Same as case 19 but for the account of type 1, and it also resets the stored sync
            // error text, timestamp and code.
            Account account = db.accountDao().findByType(1);
            if (account != null) {
               account.isLoggedIn = true;
               account.syncError = "";
               account.syncErrorTimestamp = 0L;
               account.syncErrorCode = 0;
               db.accountDao().update(account);
            }
            return;
         }
         case 26: {
            InoreaderCategoryChip chip = (InoreaderCategoryChip) this.target;
            InoreaderCategoryExt categoryExt = chip.categoryExt;
            // Same toggle rule as case 20, applied to the other category table through
            // SqlUpdateAction.
            int newState = categoryExt != null && categoryExt.feedsListState == 1 ? 0 : 1;
            CategoryHelper categoryDao = AppContainer.current().component.inoreaderCategoryDao();
            String id = chip.category.id;
            DbExecutor.execute((PlumaDb_Impl) categoryDao.db, false, true, new SqlUpdateAction(newState, id, 4));
            return;
         }
         case 27: {
            ArticleRepository repository = (ArticleRepository) this.target;
            try {
               DbExecutor.execute(((ArticleDao) repository.database.articleDao()).db, false, true, new CaseDispatcher(14));
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 28: {
            InstapaperEntity entity = (InstapaperEntity) this.target;
            ArticleDaoImpl instapaperDao = AppContainer.current().component.instapaperDao();
            long bookmarkId = entity.bookmarkId;
            // Hands this entity's bookmarkId to BookmarkTask on the database executor.
            DbExecutor.execute(((ArticleDaoImpl) instapaperDao).db, false, true, new BookmarkTask(1, bookmarkId));
            return;
         }
         default: {
            return;
         }
      }
   }

   /**
    * The parameters come in the order target, kind, which is the reverse of the field order.
    */
   public TaskDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
