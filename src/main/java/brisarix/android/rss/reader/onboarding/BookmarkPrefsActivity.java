/*
 * Shows the read-later page through OnboardingScreen: a radio group whose one option is the in-app
 * list, preselected, and a next button that stores the mode and opens the completion screen.
 */
package brisarix.android.rss.reader.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.ReaderSettings;

/**
 * Onboarding step 3: the read-later target. Pocket and Instapaper need a premium licence and a
 * login from Settings, so onboarding offers the in-app list (mode 0).
 */
public class BookmarkPrefsActivity extends BaseActivity {

    private ViewGroup page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a single option already checked, the step can only go on with the in-app list.
        RadioGroup group = new RadioGroup(this);
        RadioButton inApp = new RadioButton(this);
        inApp.setId(R.id.read_later_button);
        inApp.setText(R.string.read_later_in_app);
        group.addView(inApp);
        group.check(R.id.read_later_button);
        page = OnboardingScreen.show(this, R.string.onboarding_bookmark_title, group, R.string.onboarding_next, v -> {
            // Mode 0 is written directly, matching the only option offered.
            ReaderSettings.setPrimaryReadLaterMode(0);
            startActivity(new Intent(this, OnboardingCompleteActivity.class));
        });
    }

    @Override
    public ViewGroup getPaddedView() {
        // Both overrides return the page built in onCreate, so they give null before it.
        return page;
    }

    @Override
    public View getSnackbarAnchor() {
        return page;
    }
}
