package unnamed;

import android.content.Context;
import android.content.Intent;

import brisarix.android.rss.reader.settings.SettingsMainActivity;

/**
 * Main-thread step of a task that first read a value in the background. kind 1: opens the settings
 * screen from the holder's context for the given account type (DispatchRunnable 3, the menu's
 * settings button).
 */
public final class TaskDispatch implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public TaskDispatch(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            Context context = (Context) ((MultiRoleHolder) target).first;
            Intent intent = new Intent(context, SettingsMainActivity.class);
            intent.putExtra("KEY_SELECTED_ACCOUNT", value);
            context.startActivity(intent);
        }
    }
}
