package brisarix.android.rss.reader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;
import unnamed.AppContainer;
import unnamed.DispatchRunnable;
import unnamed.HostHolder;
import unnamed.QueryCallable;
import unnamed.ResultCallback2;
import unnamed.ServiceContainer;
import unnamed.StartupRunnable;

/**
 * The launcher. On a first run it seeds the database (StartupRunnable 2) in the background. It
 * then loads the selected account with its user (ResultCallback2 loads the settings and observes
 * the pending markers), and finally opens onboarding on a first run, otherwise MainActivity.
 */
public class SplashActivity extends AppCompatActivity implements HostHolder {

    static final String KEY_DB_SEEDED = "KEY_DB_SEEDED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(KEY_DB_SEEDED, false)) {
            continueStartup();
            return;
        }
        Pluma app = Pluma.instance;
        Pluma.appExecutors.execute(() -> {
            new StartupRunnable(app, 2).run();
            prefs.edit().putBoolean(KEY_DB_SEEDED, true).commit();
            app.runOnMain(new DispatchRunnable(this, 13));
        });
    }

    /** The database is ready: load the selected account with its user. */
    public void continueStartup() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AppContainer container = AppContainer.getInstance();
        var accountLiveData = ((PlumaDb_Impl) container.database).getInvalidationTracker()
                .createLiveData(new String[]{"users", "accounts"}, false, new QueryCallable(container, 3));
        accountLiveData.observe(this, new ResultCallback2(this, accountLiveData, new ServiceContainer(container), 1));
    }

    /** Settings and pending markers are loaded: open onboarding on a first run, else the main screen. */
    public void finishStartup() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        boolean onboarded = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("KEY_APP_WALK_THROUGH", false);
        Class<?> next = onboarded ? MainActivity.class : OnboardingPersonalizeActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
