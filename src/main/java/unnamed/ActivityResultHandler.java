package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of an activity started through BaseActivity.startActivity (kind 2): a screen that changed
 * the theme reports KEY_THEME_UPDATE, so this one is recreated in the new theme and passes the
 * flag on when it finishes.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;
    public final int kind;

    public ActivityResultHandler(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null && data.getBooleanExtra("KEY_THEME_UPDATE", false)) {
            activity.themeUpdated = true;
            activity.recreate();
        }
    }
}
