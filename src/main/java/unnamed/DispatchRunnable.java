package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.SplashActivity;
import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;

/**
 * One Runnable for many deferred actions. taskId picks the action and fixes the runtime type of
 * target. A mismatched pair throws ClassCastException in run().
 */
public final class DispatchRunnable implements Runnable {

    public final int taskId;
    public final Object target;

    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // The task id selects which deferred action runs on the target.
    @Override
    public final void run() {
        final int taskId = this.taskId;
        final Object target = this.target;
        // Any id not listed here, including negatives and anything above 20, goes to default,
        // which expects a MediaNotificationHelper.
        switch (taskId) {
            case 20:
                bh3 task = (bh3) target;
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                sb.append(task.a.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                task.b.d(null);
                return;
            case 19:
                ng0 r = (ng0) target;
                ((AtomicReference) r.c).set(null);
                Map map = null;
                synchronized (r) {
                    AtomicMarkableReference markedCurrent = (AtomicMarkableReference) r.b;
                    // Only marked state is copied. The mark is cleared under the same lock, so a
                    // later change marks it again.
                    boolean hasChanges = markedCurrent.isMarked();
                    if (hasChanges) {
                        bk1 current = (bk1) ((AtomicMarkableReference) r.b).getReference();
                        Map mapCopy;
                        synchronized (current) {
                            // Copied under current's lock and wrapped unmodifiable, so the map
                            // passed on does not see later edits.
                            HashMap hashMap = new HashMap(current.a);
                            mapCopy = Collections.unmodifiableMap(hashMap);
                        }
                        AtomicMarkableReference ref = (AtomicMarkableReference) r.b;
                        Object reference = ref.getReference();
                        // Keeps the same reference and only clears the mark.
                        ref.set(reference, false);
                        map = mapCopy;
                    }
                }
                // Runs outside r's lock. map is still null when nothing was marked, so nothing is
                // passed on.
                if (map != null) {
                    hu0 config = (hu0) r.d;
                    ((du1) config.b).h((String) config.a_2, map, r.a);
                }
                break;
            case 18:
                ChildFragment listener = null;
                BaseFragment3 fragment = (BaseFragment3) target;
                // The listener is looked up on F first, then on F(). If neither is a
                // ChildFragment, there is no callback, but v0() still runs.
                if (fragment.F instanceof ChildFragment) {
                    listener = (ChildFragment) fragment.F;
                } else if (fragment.F() instanceof ChildFragment) {
                    listener = (ChildFragment) fragment.F();
                }
                if (listener != null)
                    listener.onDialogClosed(fragment.w0.getId());
                fragment.v0();
                break;
            case 17:
                TextInputLayout l = (TextInputLayout) target;
                l.o.requestLayout();
                break;
            case 16:
                View view = ((BackgroundOverlay) target).overlayView;
                ViewParent parent = view.getParent();
                // Detaches only from a ViewGroup parent. An overlay with no parent is left as is.
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(view);
                break;
            case 15:
                ((SwipeRefreshLayout) target).m();
                break;
            case 14:
                SplashActivity splashActivity = (SplashActivity) ((ServiceHolder) target).host;
                splashActivity.finishStartup();
                break;
            case 13:
                ((SplashActivity) target).continueStartup();
                break;
            case 12:
                kq state = (kq) target;
                state.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) state.e;
                hc3 helper = behavior.i;
                // If helper is null or f() is false, y() runs only when h is 2.
                if (helper != null && helper.f()) {
                    state.d(state.b);
                } else if (behavior.h == 2) {
                    behavior.y(state.b);
                }
                break;
            case 11:
                o71 queue = (o71) target;
                synchronized ((ArrayDeque) queue.m) {
                    // Joined under the deque's lock. Each entry gets a trailing comma, e.g.
                    // entries a, b give "a,b,".
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = ((ArrayDeque) queue.m).iterator();
                    while (iterator.hasNext()) {
                        String entry = (String) iterator.next();
                        builder.append(entry);
                        builder.append(",");
                    }
                    SharedPreferences.Editor changed = ((SharedPreferences) queue.l).edit();
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    changed.putString("topic_operation_queue", builder.toString()).apply();
                    break;
                }
            case 10:
                ck2 syncer = (ck2) target;
                boolean hasWork = syncer.c > 0;
                // compareAndSet runs first, so p is set on the first run even when c is 0. Work is
                // launched only if that run also sees c > 0.
                if (syncer.p.compareAndSet(false, true) && hasWork)
                    lo3.h(syncer.l.g(), syncer.s, null, new fk2(syncer, null, 0), 2);
                break;
            case 9:
                ((xd2) target).m();
                break;
            case 8:
                PurchaseProActivity purchaseActivity = (PurchaseProActivity) target;
                purchaseActivity.showMessage(purchaseActivity.getString(R.string.support_msg));
                ReaderSettings.reloadSettings(purchaseActivity);
                purchaseActivity.finish();
                break;
            case 7:
                jb2 pl = (jb2) target;
                rl1 registry = pl.p;
                // ON_STOP also requires m, which this branch sets before dispatching ON_PAUSE.
                if (pl.l == 0) {
                    pl.m = true;
                    registry.d(el1.ON_PAUSE);
                }
                if (pl.k == 0 && pl.m) {
                    registry.d(el1.ON_STOP);
                    pl.n = true;
                }
                break;
            case 6:
                PreviewArticleActivity previewActivity = (PreviewArticleActivity) target;
                AppContainer app = AppContainer.getInstance();
                // Keys are copied into a new list so the posted task does not hold the map's live
                // key set.
                ArrayList keys = new ArrayList(app.entryMap.keySet());
                Pluma.dispatcher.post(new ListSubmitter(previewActivity, 3, keys));
                break;
            case 5:
                PocketEntity pa = (PocketArticle) target;
                ArticleLoader2 loader = (ArticleLoader2) AppContainer.getInstance().database.pocketDao();
                String itemId = pa.item_id;
                ((Integer) pq.z(loader.database, false, true, new DbQueryFunction(itemId, 21))).intValue();
                break;
            case 4:
                OnboardingPersonalizeActivity onboardingActivity = (OnboardingPersonalizeActivity) target;
                onboardingActivity.binding.recyclerView.setAdapter(onboardingActivity.adapter);
                break;
            case 3:
                MultiRoleHolder holder = (MultiRoleHolder) target;
                int role = AppContainer.getInstance().getRole();
                Pluma.dispatcher.post(new TaskDispatch(role, 1, holder));
                break;
            case 2:
                MaterialButton button = (MaterialButton) target;
                button.r();
                break;
            case 1:
                ((SwipeCategoryAdapter) target).reload();
                break;
            case 0:
                ((MainActivity) target).runPendingUpdate();
                break;
            default:
                MediaNotificationHelper h = (MediaNotificationHelper) target;
                EventDatabase repository = (EventDatabase) h.article;
                DispatchingListener listenerTask = new DispatchingListener(h, 18);
                repository.enqueue(listenerTask);
        }
    }
}
