package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import brisarix.android.rss.reader.widget.WidgetConfigActivity;

/**
 * Each callback casts target to the type it expects, and kind picks the branch where one interface
 * serves several uses. A target of the wrong type only fails with ClassCastException when that
 * callback fires.
 */
public final class DispatchingListener
        implements ItemClickHandler,
        StateListener,
        ActivityResultHandler,
        ValueFormatter,
        CancelCallback,
        ImageBinder,
        ResultListener,
        SelectionListener,
        Executable,
        ErrorListener,
        ResultCallback4,
        InsetsHandler,
        EventListener.Factory {

    public final int kind;
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refresh() {
        IconButtonController controller = (IconButtonController) this.target;
        AppHelpers.updateContentDescription(controller.button, controller.iconTint, controller.button.getContentDescription());
    }

    @Override
    public void onComplete(Cancellable cancellable) {
        // Kind 14 completes a wakeful intent and kind 16 sets a null result. Any other kind treats
        // target as a ScheduledFuture.
        Object obj = target;
        switch (kind) {
            case 14:
                ReceiverActionHelper.completeWakefulIntent((Intent) obj);
                break;
            case 16:
                ((IntentHolder) obj).state.setResult((Object) null);
                break;
            // Cancelling with false lets a running task finish and only stops one that has not
            // started.
            default:
                ((ScheduledFuture) obj).cancel(false);
        }
    }

    /**
     * Returns true only when performReceiveContent returns null, meaning nothing was left
     * unconsumed.
     */
    public boolean commitContent(DelegatingAdapter delegatingAdapter, int flags, Bundle bundle) {
        ContentEditor target = (ContentEditor) this.target;
        // Flag 1: the content needs a read permission granted before use
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoHolder) delegatingAdapter.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false tells the IME that the insert was not handled.
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoHolder) delegatingAdapter.delegate).unwrap();
            // Copies the bundle so the caller's bundle is left unchanged.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Below API 25, or without flag 1, the bundle is passed on unchanged and may be null.
        ContentInfoHolder info = (ContentInfoHolder) delegatingAdapter.delegate;
        ClipDescription description = info.getDescription();
        ClipData clipData = new ClipData(description, new ClipData.Item(info.getContentUri()));
        ContentBuilder cls;
        // Both builders receive the same clip, source 2, link URI and extras; only the builder
        // type depends on the API level.
        if (Build.VERSION.SDK_INT >= 31) {
            cls = new MultiTypeHolder(clipData, 2);
        } else {
            AppConfig config = new AppConfig();
            cls = config;
            config.clip = clipData;
            config.source = 2;
        }
        cls.setLinkUri(info.getLinkUri());
        cls.setExtras(bundle);
        return ViewCompatCache.performReceiveContent(target, cls.build()) == null;
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener) target, call);
    }

    @Override
    public void onActivityResult(Object obj) {
        // A result without a data intent does nothing, so the loading state is not reset on this
        // path.
        PlumaLoginActivity activity = (PlumaLoginActivity) target;
        ActivityResultData result = (ActivityResultData) obj;
        int i = PlumaLoginActivity.REQUEST_CODE;
        if (result.data != null) {
            Intent intent = result.data;
            // The account extra decides the outcome; the status extra is only used when the
            // account is missing. The token is read only when the status check passes.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException only for a failed task. That path shows an error,
                // clears the loading state and reports the exception.
                String idToken = task.getResult(ApiException.class).getIdToken();
                PlumaRestService.getTokenService().authenticateGoogleIdToken(idToken).enqueue(new DelegatingAdapter(activity, 26));
            } catch (ApiException e) {
                e.printStackTrace();
                activity.showError("Google Sign In Failed, error: " + AppHelpers3.errorMessage(e));
                activity.loadingState.set(false);
                ErrorReporter.getInstance().recordException(e);
            }
        }
    }

    @Override
    public String formatLabel(float f) {
        OnboardingPersonalizeActivity activity = (OnboardingPersonalizeActivity) target;
        int i = OnboardingPersonalizeActivity.REQUEST_CODE;
        // Maps bands: below 1 gives smaller, [1,2) standard, [2,3) large and [3,4) extra large.
        // For example, 2.5 gives large. Values of 4 or more give an empty label.
        if (f < 1.0f) {
            return activity.getString(R.string.smaller);
        }
        if (f < 2.0f) {
            return activity.getString(R.string.standard);
        }
        if (f < 3.0f) {
            return activity.getString(R.string.large);
        }
        return f < 4.0f ? activity.getString(R.string.extra_large) : "";
    }

    @Override
    public Object execute() {
        // Kind 12 clears dropped events and stamps the upload time together. Any other kind
        // schedules every job returned by the database.
        Object eventContext = target;
        switch (kind) {
            case 12: {
                EventContext eventContext1 = (EventContext) eventContext;
                EventDatabase dbHelper = (EventDatabase) eventContext1.store;
                SQLiteDatabase db = dbHelper.getDatabase();
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is a long, so concatenating it into the SQL needs no quoting.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + dbHelper.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Without setTransactionSuccessful, endTransaction rolls back both statements
                    // if either throws.
                    db.endTransaction();
                }
            }
            default: {
                WorkInitializer initializer = (WorkInitializer) eventContext;
                // The jobs are read inside a transaction, and each is scheduled only after that
                // transaction returns.
                Iterable<JobCallback> iterable = (Iterable<JobCallback>) ((EventDatabase) initializer.database).inTransaction(new ThrowHelper2(8));
                Iterator<JobCallback> it = iterable.iterator();
                while (it.hasNext()) {
                    ((IncludedLayouts) initializer.scheduler).schedule(it.next(), 1, false);
                }
                return null;

            }
        }

    }

    @Override
    public void onSuccess(Object obj) {
        // The menu is shown with the class simple name as its tag, so a lookup by that tag finds
        // it.
        FragmentHolder listFragment = (InoreaderListFragment) target;
        InoreaderFeed inoreaderFeed = (InoreaderFeed) obj;
        SubscriptionMenuFragment newInstance = SubscriptionMenuFragment.newInstance(1, inoreaderFeed.getId());
        newInstance.show(listFragment.getChildManager(), SubscriptionMenuFragment.class.getSimpleName());
    }

    @Override
    public Object onResult2(Cancellable cancellable) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void loadImage(ImageView imageView, Object obj) {
        PreviewArticleActivity activity = (PreviewArticleActivity) target;
        String str = (String) obj;
        int i = PreviewArticleActivity.REQUEST_CODE;
        com.bumptech.glide.Glide.with(activity).load(str).into(imageView);
    }

    @Override
    public void onPageSelected(int i) {
        WidgetConfigActivity activity = (WidgetConfigActivity) target;
        int i2 = WidgetConfigActivity.REQUEST_CODE;
        if (i == 0) {
            int i3 = activity.widgetType;
            if (i3 == 1) {
                activity.showFragment(new ObservingFragment());
            } else if (i3 == 0) {
                activity.showFragment(new FeedListFragment());
            }
        } else if (i == 1) {
            int i4 = activity.widgetType;
            if (i4 == 1) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_SELECTION_MODE", true);
                bundle.putBoolean("KEY_MULTI_SELECTION", false);
                InoreaderListFragment listingFragment = new InoreaderListFragment();
                listingFragment.setArguments(bundle);
                activity.showFragment(listingFragment);
                return;
            } else if (i4 == 0) {
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("KEY_SELECTION_MODE", true);
                bundle2.putBoolean("KEY_MULTI_SELECTION", false);
                FragmentHolder feedCategoriesFragment = new FeedCategoriesFragment();
                feedCategoriesFragment.setArguments(bundle2);
                activity.showFragment(feedCategoriesFragment);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onCancel() {
        ((ViewHolderEntry) target).cancel();
    }

    @Override
    public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets) {
        BackgroundOverlay bottomSheetDraggableView = (BackgroundOverlay) target;
        ArrayList<PendingInsetsTarget> arrayList = bottomSheetDraggableView.pendingViews;
        InsetsImpl impl = windowInsets.impl;
        InsetsCompat systemInsets = InsetsCompat.min(impl.getInsets(519), impl.getInsets(64));
        InsetsCompat ignoringInsets = InsetsCompat.min(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Stored insets change only when either pair differs from the saved values. The incoming
        // insets are always returned unchanged.
        if (!systemInsets.equals(bottomSheetDraggableView.previous) || !ignoringInsets.equals(bottomSheetDraggableView.current)) {
            bottomSheetDraggableView.previous = systemInsets;
            bottomSheetDraggableView.current = ignoringInsets;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ArrayList arrayList2 = ((PendingInsetsTarget) arrayList.get(i)).items;
                if (arrayList2.size() - 1 >= 0) {
                    throw ExceptionFactory.forIndex(arrayList2.size() - 1, arrayList2);
                }
            }
        }
        return windowInsets;
    }
}
