/*
 * Builds one of four objects for a SettingsPresenter, chosen by the mode fixed at construction.
 * Mode 0 gives a SavedStateFactory from the application, the presenter and its intent extras (null
 * when there is no intent). Mode 1 calls reportFullyDrawn. Mode 2 gives a TaskQueue on the
 * presenter's executor whose action is a mode-1 instance of this class. Any other mode gives a
 * PurchaseResult.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

public final class ActivityLazyInitializer extends LambdaBase implements Producer {
    public ActivityLazyInitializer(SettingsPresenter settingsPresenter, int mode) {
        super(0);
        this.mode = mode;
        this.activity = settingsPresenter;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SettingsPresenter settingsPresenter = this.activity;
                return new SavedStateFactory(settingsPresenter.getApplication(), settingsPresenter, settingsPresenter.getIntent() != null ? settingsPresenter.getIntent().getExtras() : null);
            case 1:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                SettingsPresenter settingsPresenter2 = this.activity;
                return new TaskQueue(settingsPresenter2.executor, new ActivityLazyInitializer(settingsPresenter2, 1));
            default:
                SettingsPresenter settingsPresenter3 = this.activity;
                PurchaseResult purchaseResult = new PurchaseResult(new DeferredAction(settingsPresenter3, 1));
                // Below API 33 the PurchaseResult is returned without an observer. From API 33 it
                // is added to the lifecycle directly when already on the main looper, and
                // otherwise the registration is posted there.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (TaskUtils.equalsNullable(Looper.myLooper(), Looper.getMainLooper())) {
                        settingsPresenter3.lifecycle.addObserver(new PurchaseCallback(purchaseResult, settingsPresenter3));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ArticleReadTask(settingsPresenter3, 20, purchaseResult));
                    }
                }
                return purchaseResult;
        }
    }

    public final int mode;

    public final SettingsPresenter activity;
}
