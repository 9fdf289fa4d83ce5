package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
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
 * kind above 28 falls to the default case.
 */
public final class TaskDispatcher implements Runnable {
   public final int kind;
   public final Object target;

   /**
    * Always builds kind 11. On run, that kind flushes the billing client's pending work.
    */
   public TaskDispatcher(BillingClient billingClient, String tag, SyncCallback syncCallback) {
      this.kind = 11;
      this.target = billingClient;
   }

   /**
    * Fetches the emoji font, builds a typeface and metadata repo, and reports to the loader's
    * callback. finish() runs once after either onResult or onFailed. If no callback is set at
    * entry, it returns at once without fetching and without calling finish().
    */
   private final void loadEmojiFont() {
      EmojiFontLoader loader = (EmojiFontLoader) this.target;
      synchronized (loader.lock) {
         if (loader.callback == null) {
            return;
         }
      }

      Throwable failure;
      outer: {
         Throwable traceFailure;
         traced: {
            FontFetchResult result;
            Context context;
            FontFetchResult[] results;
            try {
               result = loader.fetchFonts();
               int statusCode = result.statusCode;
               if (statusCode == 2) {
                  synchronized (loader.lock) {
                  }
               }

               // Any status other than 0 is treated as a failure, including 2, and the code is put
               // in the message.
               if (statusCode != 0) {
                  throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
               }

               try {
                  int traceLevel = TraceConfig.Companion;
                  // Opens the outer trace section. Every later path closes each section it opened,
                  // so nesting stays balanced whether building succeeds or fails.
                  Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                  context = loader.context;
                  results = new FontFetchResult[]{result};
                  DimensionUtils typefaceImpl = TypefaceProvider.Companion;
                  Trace.beginSection(StringUtilsKt.wrapTag("TypefaceCompat.createFromFontInfo"));
               } catch (Throwable t) {
                  traceFailure = t;
                  break traced;
               }
            } catch (Throwable t) {
               failure = t;
               break outer;
            }

            Typeface typeface;
            try {
               typeface = TypefaceProvider.Companion.createFromFontInfo(context, results, 0);
            } catch (Throwable t) {
               // Closes the inner section before rethrowing. The block below then closes the outer
               // one.
               try {
                  Trace.endSection();
                  throw t;
               } catch (Throwable rethrown) {
                  traceFailure = rethrown;
                  break traced;
               }
            }

            MediaNotificationHelper repo;
            try {
               // Ends the inner TypefaceCompat section. The outer section stays open until the
               // repo is built.
               Trace.endSection();
               MappedByteBuffer buffer = DbExecutor.openMapped(loader.context, result.path);
               // A missing mapped file or a null typeface counts as a failure, not an empty
               // result.
               if (buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               try {
                  Trace.beginSection("EmojiCompat.MetadataRepo.create");
                  repo = new MediaNotificationHelper(typeface, FontMetadataParser.parse(buffer));
               } catch (Throwable t) {
                  int traceLevel = TraceConfig.Companion;
                  Trace.endSection();
                  throw t;
               }

               Trace.endSection();
            } catch (Throwable t) {
               traceFailure = t;
               break traced;
            }

            try {
               // Closes the outer section before the callback runs. The callback is read and
               // invoked under the lock. If onResult throws, the failure path below also calls
               // onFailed.
               Trace.endSection();
               synchronized (loader.lock) {
                  TaskUtils callback = loader.callback;
                  if (callback != null) {
                     callback.onResult(repo);
                  }
               }

               loader.finish();
               return;
            } catch (Throwable t) {
               failure = t;
               break outer;
            }
         }

         // Close the outer trace section before reporting the failure.
         try {
            int traceLevel = TraceConfig.Companion;
            Trace.endSection();
            throw traceFailure;
         } catch (Throwable t) {
            failure = t;
         }
      }

      // Failures are reported under the same lock. finish() follows on this path too.
      synchronized (loader.lock) {
         TaskUtils callback = loader.callback;
         if (callback != null) {
            callback.onFailed(failure);
         }
      }

      loader.finish();
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int enabled = 1;
      switch (kind) {
         case 0: {
            BaseSearchFragment fragment = (BaseSearchFragment) this.target;
            // Runs only while the fragment is ready. The pending query becomes the current one
            // before the search starts. An empty query shows the search hint; any other query
            // shows the "nothing found" state.
            if (fragment.isReady()) {
               String query = fragment.pendingQuery;
               fragment.currentQuery = query;
               boolean empty = query.isEmpty();
               SearchFragmentBinding binding = fragment.binding;
               if (!empty) {
                  binding.emptyState.emptyView.setTitle(fragment.getString(R.string.nothing_found_msg));
                  fragment.binding.emptyState.emptyView.setMessage(fragment.getString(R.string.try_something_else_msg));
                  fragment.binding.emptyState.emptyView.emptyImage.setImageResource(R.drawable.empty_state_icon);
               } else {
                  binding.emptyState.emptyView.setTitle(fragment.getString(R.string.global_search_hint));
                  fragment.binding.emptyState.emptyView.setMessage(null);
                  fragment.binding.emptyState.emptyView.emptyImage.setImageResource(R.drawable.search_illustration_1);
               }

               fragment.searchFor(query);
            }
            return;
         }
         case 1: {
            ProgressFragment fragment = (ProgressFragment) this.target;
            if (fragment.isReady()) {
               fragment.showProgress(false);
            }
            return;
         }
         case 2: {
            SelectionFragment fragment = (SelectionFragment) this.target;
            AppContainer container = AppContainer.current();
            List items = fragment.getSelectedItems();
            int action = fragment.getSelectedAction();
            // The selection and action are read here, on this thread, and then handed to an
            // asynchronous batch task.
            AppContainer.runAsync(new BatchTask(container, items, action, 7));
            return;
         }
         case 3: {
            BaseSearchFragment2 fragment = (BaseSearchFragment2) this.target;
            if (fragment.isReady()) {
               String query = fragment.searchQuery;
               int length = query.length();
               ArticleSearchBinding binding = fragment.binding;
               if (length > 0) {
                  binding.emptyState.emptyView.setTitle(fragment.getString(R.string.nothing_found_msg));
                  fragment.binding.emptyState.emptyView.setMessage(fragment.getString(R.string.try_something_else_msg));
                  fragment.binding.emptyState.emptyView.emptyImage.setImageResource(R.drawable.empty_state_icon);
               } else {
                  binding.emptyState.emptyView.setTitle(fragment.getString(R.string.global_search_hint));
                  fragment.binding.emptyState.emptyView.setMessage(null);
                  fragment.binding.emptyState.emptyView.emptyImage.setImageResource(R.drawable.search_illustration_1);
               }

               BaseListAdapter adapter = fragment.adapter;
               // A null adapter counts as empty, so the loading indicator shows until the first
               // results arrive.
               if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
                  fragment.binding.setLoadingVisible(true);
               }

               fragment.searchArticles(query);
            }
            return;
         }
         case 4: {
            NotificationTarget notificationTarget = (NotificationTarget) this.target;
            NotificationBuilder builder = notificationTarget.notificationBuilder;
            ArticleItem tracker = notificationTarget.tracker;
            if (ReaderSettings.dynamicArtwork) {
               int color = ColorPicker.instance.pickColor(tracker.toString());
               String firstChar = tracker.getFirstChar();
               // Draws a 400×400 letter tile. The text is centred horizontally at x=200. The
               // baseline at 200 − (ascent + descent)/2 centres the glyph vertically. For example,
               // ascent −130 and descent 30 give a baseline of 250.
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
               // -1 is opaque white as a packed ARGB int.
               textPaint.setColor(-1);
               textPaint.setAntiAlias(true);
               textPaint.setStyle(style);
               textPaint.setTextAlign(Paint.Align.CENTER);
               textPaint.setTypeface(FontCache.getBoldFont());
               textPaint.setTextSize(140.0F);
               float descent = textPaint.descent();
               canvas.drawText(firstChar, 200.0F, 200.0F - (textPaint.ascent() + descent) / 2.0F, textPaint);
               if (artwork == null) {
                  TypeAdapterDispatcher.throwRuntime("Failed to generate artwork bitmap from letter.");
                  return;
               }

               builder.setLargeIcon(artwork);
               builder.color = color;
            } else {
               builder.setLargeIcon(BitmapFactory.decodeResource(notificationTarget.context.getResources(), R.drawable.app_icon_256));
               // -12303292 is the packed ARGB value 0xFF444444, the same as Color.DKGRAY.
               builder.color = -12303292;
            }

            notificationTarget.updateNotification();
            return;
         }
         case 5:
            ((AbsPlumaAuthActivity) this.target).onAuthFinished();
            return;
         case 6: {
            RecyclerView recyclerView = (RecyclerView) this.target;
            if (recyclerView.getLayoutManager() != null) {
               recyclerView.getLayoutManager().A0(0);
            } else {
               recyclerView.e0(0);
            }
            return;
         }
         case 7: {
            Activity activity = (Activity) this.target;
            if (!activity.isFinishing()) {
               Handler mainHandler = ReflectionCache.mainHandler;
               Method relaunchMethod = ReflectionCache.relaunchMethod;
               int sdk = Build.VERSION.SDK_INT;
               // API 28 and above always uses a plain recreate. Below that, the reflective path
               // needs the relaunch method on 26 and 27, and at least one of the two cached fields
               // on any version.
               if (sdk >= 28) {
                  activity.recreate();
               } else {
                  if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                        && (ReflectionCache.primaryField != null || ReflectionCache.secondaryField != null)) {
                     try {
                        Object token = ReflectionCache.tokenField.get(activity);
                        if (token != null) {
                           Object record = ReflectionCache.recordField.get(activity);
                           if (record != null) {
                              Application application = activity.getApplication();
                              ActivityLifecycleCallback callbacks = new ActivityLifecycleCallback(activity);
                              application.registerActivityLifecycleCallbacks(callbacks);
                              // The lifecycle callbacks are registered before the relaunch. The
                              // follow-up task is posted in finally, so it is queued even when the
                              // relaunch throws.
                              mainHandler.post(new ReflectionTask(callbacks, 1, token));
                              // Only API 26 and 27 invoke the reflected relaunch method. Other
                              // versions below 28 recreate after the callbacks are registered.
                              int useRelaunch = sdk != 26 && sdk != 27 ? 0 : enabled;
                              try {
                                 if (useRelaunch != 0) {
                                    // The argument order and count must match the reflected
                                    // method's parameter list exactly, or invoke throws.
                                    Object[] args = new Object[9];
                                    Integer zero = 0;
                                    Boolean no = Boolean.FALSE;
                                    args[0] = token;
                                    args[1] = null;
                                    args[2] = null;
                                    args[3] = zero;
                                    args[4] = no;
                                    args[5] = null;
                                    args[6] = null;
                                    args[7] = no;
                                    args[8] = no;
                                    relaunchMethod.invoke(record, args);
                                 } else {
                                    activity.recreate();
                                 }
                              } finally {
                                 mainHandler.post(new ApplicationTask(application, 2, callbacks));
                              }
                              return;
                           }
                        }
                     } catch (Throwable ignored) {
                     }
                  }

                  // Reflection path unavailable or failed: fall back to a plain recreate.
                  activity.recreate();
               }
            }
            return;
         }
         case 8: {
            // The tracker is the target's holder.target, not the target itself.
            ViewTouchTracker tracker = (ViewTouchTracker) ((ViewTouchTracker) this.target).holder.target;
            long frameTime = SystemClock.uptimeMillis();
            ArrayList listeners = tracker.listeners;
            long now = SystemClock.uptimeMillis();
            for (int index = 0; index < listeners.size(); index++) {
               ValueAnimatorItem item = (ValueAnimatorItem) listeners.get(index);
               if (item != null) {
                  DelayMap delays = tracker.gestureDetector;
                  Long startTime = (Long) delays.get(item);
                  if (startTime != null) {
                     // An item whose start time has not yet passed is skipped this frame. Once the
                     // time passes, its delay entry is removed and stepping begins.
                     if (startTime >= now) {
                        continue;
                     }

                     delays.remove(item);
                  }

                  long lastTime = item.lastTime;
                  // A lastTime of 0 marks the first frame. The time is recorded and the current
                  // value is applied without a spring step.
                  if (lastTime == 0L) {
                     item.lastTime = frameTime;
                     item.applyValue(item.value);
                  } else {
                     item.lastTime = frameTime;
                     float scale = ValueAnimatorItem.current().scale;
                     // The elapsed time is divided by the duration scale. For example, 16 ms at
                     // scale 0.5 becomes 32 ms. A scale of 0 gives Integer.MAX_VALUE, so the
                     // spring jumps straight to rest.
                     long deltaTime = scale == 0.0F ? 2147483647L : (long) ((frameTime - lastTime) / scale);
                     boolean pendingReset = item.pendingReset;
                     float pendingTarget = item.pendingTarget;
                     int finished;
                     // A pending reset snaps to the final position, applying any pending target
                     // first, and ends the animation this frame.
                     if (pendingReset) {
                        // Float.MAX_VALUE means no target change is pending.
                        if (pendingTarget != Float.MAX_VALUE) {
                           item.spring.finalPosition = pendingTarget;
                           item.pendingTarget = Float.MAX_VALUE;
                        }

                        item.value = (float) item.spring.finalPosition;
                        item.velocity = 0.0F;
                        item.pendingReset = false;
                        finished = 1;
                     } else {
                        SpringForce spring = item.spring;
                        float value = item.value;
                        float velocity = item.velocity;
                        float newValue;
                        if (pendingTarget != Float.MAX_VALUE) {
                           // Advance half the frame towards the old target, then half towards the new one.
                           long halfDelta = deltaTime / 2L;
                           FloatPair firstHalf = spring.step(value, velocity, halfDelta);
                           SpringForce retargeted = item.spring;
                           retargeted.finalPosition = item.pendingTarget;
                           item.pendingTarget = Float.MAX_VALUE;
                           FloatPair secondHalf = retargeted.step(firstHalf.value, firstHalf.velocity, halfDelta);
                           newValue = secondHalf.value;
                           item.value = newValue;
                           item.velocity = secondHalf.velocity;
                        } else {
                           FloatPair state = spring.step(value, velocity, deltaTime);
                           newValue = state.value;
                           item.value = newValue;
                           item.velocity = state.velocity;
                        }

                        // Keeps the value within the finite float range.
                        float clamped = item.value = Math.min(item.value = Math.max(newValue, -3.4028235E38F), Float.MAX_VALUE);
                        float currentVelocity = item.velocity;
                        SpringForce springForce = item.spring;
                        // Finished only when |velocity| < valueThreshold and |value −
                        // finalPosition| < velocityThreshold. Otherwise the item keeps running.
                        if (!(Math.abs(currentVelocity) < springForce.valueThreshold)
                              || !(Math.abs(clamped - (float) springForce.finalPosition) < springForce.velocityThreshold)) {
                           finished = 0;
                        } else {
                           item.value = (float) item.spring.finalPosition;
                           item.velocity = 0.0F;
                           finished = 1;
                        }
                     }

                     item.applyValue(item.value = Math.max(item.value = Math.min(item.value, Float.MAX_VALUE), -3.4028235E38F));
                     // The listener slot is set to null rather than removed, so indexes in the
                     // loop above stay valid. The pressed flag marks that the list needs
                     // compacting.
                     if (finished != 0) {
                        ArrayList dependents = item.dependents;
                        item.running = false;
                        ViewTouchTracker current = ValueAnimatorItem.current();
                        current.gestureDetector.remove(item);
                        ArrayList currentListeners = current.listeners;
                        int position = currentListeners.indexOf(item);
                        if (position >= 0) {
                           currentListeners.set(position, null);
                           current.pressed = true;
                        }

                        item.lastTime = 0L;
                        for (int dependent = 0; dependent < dependents.size(); dependent++) {
                           if (dependents.get(dependent) != null) {
                              throw ExceptionFactory.indexOutOfBounds(dependent, dependents);
                           }
                        }

                        for (int dependent = dependents.size() - 1; dependent >= 0; dependent--) {
                           if (dependents.get(dependent) == null) {
                              dependents.remove(dependent);
                           }
                        }
                     }
                  }
               }
            }

            // Compaction runs after the loop and walks backwards, so each removal leaves the
            // earlier indexes unchanged.
            if (tracker.pressed) {
               for (int index = listeners.size() - 1; index >= 0; index--) {
                  if (listeners.get(index) == null) {
                     listeners.remove(index);
                  }
               }

               // On API 33 and above, the duration-scale listener is unregistered once no
               // listeners remain.
               if (listeners.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                  CrashContext registry = tracker.frameRegistry;
                  ChoreographerHelper.unregisterDurationScaleListener((DurationScaleListener) registry.target);
                  registry.target = null;
               }

               tracker.pressed = false;
            }

            // Posts the next frame callback only while listeners remain, so the loop stops when
            // all animations finish.
            if (listeners.size() > 0) {
               FrameHolder frameHolder = tracker.frameHolder;
               TaskDispatcher frameTask = tracker.frameTask;
               ((Choreographer) frameHolder.choreographer).postFrameCallback(new FrameCallback(frameTask));
            }
            return;
         }
         case 9: {
            ArticleContentLoader contentLoader = (ArticleContentLoader) this.target;
            ArticleLoaderCallback callback = contentLoader.loader;
            if (callback != null) {
               FeedArticle articleState = contentLoader.articleState;
               ArticleReaderFragment fragment = callback.fragment;
               if (fragment.isReady()) {
                  fragment.isLoading = false;
                  ArticleReaderBinding binding = fragment.binding;
                  // The dirty bit is set while holding the binding's lock, before the change
                  // notification and rebind.
                  synchronized (binding) {
                     binding.dirtyFlags |= 4L;
                  }

                  binding.notifyChange();
                  binding.requestRebind();
                  fragment.currentArticle = articleState;
                  fragment.showArticle(articleState, fragment.readerMode);
               }
            }
            return;
         }
         case 10: {
            Slider slider = (Slider) this.target;
            // -1 leaves no thumb active.
            slider.setActiveThumbIndex(-1);
            slider.invalidate();
            return;
         }
         case 11:
            ((BillingClient) this.target).pendingWork.flush();
            return;
         case 12:
            ((CarouselLayoutManager) this.target).y0();
            return;
         case 13:
            ((FeedListFragment2) this.target).showSubscriptionState();
            return;
         case 14: {
            CategoryChipItem chip = (CategoryChipItem) this.target;
            // 0 means the feeds list becomes expanded, 1 collapsed.
            int newState;
            // 1 becomes 0. Any other stored state becomes 1.
            if (chip.category.feedsListState == 1) {
               newState = 0;
            } else {
               newState = 1;
            }

            // The server is updated only when logged in. The local row is updated either way.
            if (AppContainer.current().isLoggedIn()) {
               StringUtils.execute(PlumaRestService.getApi()
                     .updateCategoryFeedsListState(AuthConfig.authValue, chip.category.getId(), newState == 0 ? "expanded" : "collapsed"));
            }

            CategoryDao categoryDao = AppContainer.current().component.categoryDao();
            String id = chip.category.getId();
            DbExecutor.execute((PlumaDb_Impl) categoryDao.db, false, true, new ArticleRowQuery(newState, id, 7));
            return;
         }
         case 15:
            ((ViewCallback) this.target).setActive(true);
            return;
         case 16: {
            ActionHolder holder = (ActionHolder) this.target;
            Runnable action = holder.action;
            // The action is cleared only after it returns, so an action that throws stays set and
            // runs again on the next call.
            if (action != null) {
               action.run();
               holder.action = null;
            }
            return;
         }
         case 17:
            ScheduledAction.runNow((ScheduledAction) this.target);
            return;
         case 18: {
            DropdownHelper helper = (DropdownHelper) this.target;
            boolean popupShowing = helper.dropdown.isPopupShowing();
            helper.setPopupVisible(popupShowing);
            helper.lastPopupState = popupShowing;
            return;
         }
         case 19: {
            FeedlyAuthResultActivity activity = (FeedlyAuthResultActivity) this.target;
            int authState = FeedlyAuthResultActivity.authState;
            PlumaDb db = PlumaDb.getInstance(activity);
            // Only an existing account of type 2 is marked logged in. With none, nothing is
            // written.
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
            // A missing ext row counts as not 1, so the new state is 1.
            int newState = categoryExt != null && categoryExt.feedsListState == 1 ? 0 : 1;
            CategoryDao2 categoryDao = AppContainer.current().component.categoryExtDao();
            String id = chip.category.id;
            DbExecutor.execute((PlumaDb_Impl) categoryDao.db, false, true, new ArticleRowQuery(newState, id, 15));
            return;
         }
         case 21: {
            FragmentHolder fragment = (ReadLaterTask) this.target;
            Account account = AppContainer.current().component.accountDao().findByType(2);
            if (account != null) {
               new ApiHandler<>()
                     .sendRequest(ApiRequestType.feedlyFetchReadLater,
                     RequestBuilder.of(fragment.getContext()).withPath("user/" + account.userId + "/tag/global.saved"));
            }
            return;
         }
         case 22: {
            PlumaDb db = ((SavedArticlesHolder) this.target).db;
            try {
               List entryIds = (List) DbExecutor.execute(((SavedArticlesDb) db.savedArticleDao()).dao, true, false, new ListSupplier(1));
               // The unsave request is sent only for a non-empty id list. The second database call
               // runs regardless. Any exception is printed and swallowed.
               if (entryIds != null && !entryIds.isEmpty()) {
                  ApiHandler handler = new ApiHandler<>();
                  FeedlyEntriesRequest request = new FeedlyEntriesRequest();
                  request.entryIds = entryIds;
                  request.type = "entries";
                  request.action = "markAsUnsaved";
                  handler.sendRequest(ApiRequestType.markFeedlyArticleAsUnSaved, RequestBuilder.of(Pluma.instance).withBody(request));
               }

               DbExecutor.execute(((SavedArticlesDb) db.savedArticleDao()).dao, false, true, new CallableFactory(28));
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 23:
            this.loadEmojiFont();
            return;
         case 24: {
            FragmentHolder fragment = (FragmentHolder) this.target;
            LifecycleAdapter lifecycle = fragment.lifecycle;
            Bundle savedState = fragment.savedState;
            // The saved state is dropped after one restore, so a later run restores nothing.
            lifecycle.savedStateController.performRestore(savedState);
            fragment.savedState = null;
            return;
         }
         case 25: {
            InoreaderAuthResultActivity activity = (InoreaderAuthResultActivity) this.target;
            int authState = InoreaderAuthResultActivity.authState;
            PlumaDb db = PlumaDb.getInstance(activity);
            Account account = db.accountDao().findByType(1);
            if (account != null) {
               account.isLoggedIn = true;
               // Logging in also clears the recorded sync error, its timestamp and its code.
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
            int newState = categoryExt != null && categoryExt.feedsListState == 1 ? 0 : 1;
            CategoryMapLoader categoryDao = AppContainer.current().component.inoreaderCategoryDao();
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
            InstapaperEntity entity = (InstapaperItem) this.target;
            ExtDao instapaperDao = AppContainer.current().component.instapaperDao();
            long bookmarkId = entity.bookmarkId;
            DbExecutor.execute(((ArticleDaoImpl) instapaperDao).db, false, true, new BookmarkTask(1, bookmarkId));
            return;
         }
         default: {
            // target may be null here, in which case nothing is emitted.
            StateFlowHolder holder = (StateFlowHolder) this.target;
            if (holder != null) {
               holder.emit(null);
            }
            return;
         }
      }
   }

   /**
    * General constructor. kind must match target's type as expected by run().
    */
   public TaskDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
