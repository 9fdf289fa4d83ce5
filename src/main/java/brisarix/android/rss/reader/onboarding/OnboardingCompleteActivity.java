/*
 * Builds the final page through OnboardingScreen with no content view and wires the done button to
 * an ActionClickListener with this activity.
 */
package brisarix.android.rss.reader.onboarding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;

/** Last onboarding step: ActionClickListener 14 completes onboarding, refreshes and opens the main screen. */
public class OnboardingCompleteActivity extends BaseActivity {

    public static final int SCREEN_ID = 4;

    private ViewGroup page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null content makes OnboardingScreen add a weighted spacer, keeping the button at the
        // bottom.
        page = OnboardingScreen.show(this, R.string.onboarding_complete_title, null, R.string.onboarding_done,
                new ActionClickListener(this, 14));
    }

    @Override
    public ViewGroup getPaddedView() {
        // Null until onCreate has built the page.
        return page;
    }

    @Override
    public View getSnackbarAnchor() {
        return page;
    }
}
