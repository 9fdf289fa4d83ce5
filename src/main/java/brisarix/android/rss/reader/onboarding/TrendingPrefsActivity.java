/*
 * Builds the second onboarding page: one checkbox per source, each checked from its default
 * SharedPreferences key, plus a sign-in button, above a next button. The checkbox array is shared
 * by the TrendingToggles and the next handler, which writes every box's state back under the same
 * keys and then opens the bookmark step.
 */
package brisarix.android.rss.reader.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import unnamed.BaseActivity;
import unnamed.TrendingToggles;

/**
 * Onboarding step 2: which top-stories sources (Google News, Yahoo, Reddit) to show. The
 * choices are kept as KEY_TOP_STORIES_* preferences.
 */
public class TrendingPrefsActivity extends BaseActivity {

    /**
     * KEYS and LABELS are parallel arrays: index i pairs a preference key with its checkbox label,
     * so they must keep the same length and order.
     */
    static final String[] KEYS = {"KEY_TOP_STORIES_GOOGLE", "KEY_TOP_STORIES_YAHOO", "KEY_TOP_STORIES_REDDIT"};
    static final int[] LABELS = {R.string.source_google_news, R.string.source_yahoo_news, R.string.source_reddit_news};

    private ViewGroup page;
    /** The toggles as ResultConsumer 1 sets them from the stored headline sources. */
    public TrendingToggles prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        CheckBox[] boxes = new CheckBox[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(LABELS[i]);
            // Unset keys default to true, so on first run every source starts checked.
            box.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(KEYS[i], true));
            list.addView(box);
            boxes[i] = box;
        }
        prefs = new TrendingToggles(boxes);
        // Signing in from here goes on to the read-later step (LoginFlowTask with request code 1),
        // after offering to merge local subscriptions.
        Button signIn = new Button(this);
        signIn.setText(R.string.onboarding_sign_in);
        signIn.setOnClickListener(v -> startActivity(new Intent(this, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 1)));
        list.addView(signIn);
        page = OnboardingScreen.show(this, R.string.onboarding_trending_title, list, R.string.onboarding_next, v -> {
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // All three keys are written, unchanged ones too, so after this step each key has an
            // explicit value.
            for (int i = 0; i < KEYS.length; i++) {
                editor.putBoolean(KEYS[i], boxes[i].isChecked());
            }
            // apply writes in the background, so the next screen opens without waiting for the
            // disk write.
            editor.apply();
            startActivity(new Intent(this, BookmarkPrefsActivity.class));
        });
    }

    @Override
    public ViewGroup getPaddedView() {
        return page;
    }

    @Override
    public View getSnackbarAnchor() {
        return page;
    }
}
