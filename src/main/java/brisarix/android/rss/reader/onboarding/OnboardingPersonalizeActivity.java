/*
 * Builds the first onboarding page: a RecyclerView of text sizes backed by a TextSizeAdapter
 * seeded from ReaderSettings.fontSize, and a next button. The adapter holds the selection while
 * the user picks; next writes it to the stored setting and the static field, then opens the
 * trending step.
 */
package brisarix.android.rss.reader.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.OnboardingPersonalizeBinding;
import unnamed.ReaderSettings;

/** Onboarding step 1: the reader's text size (0 smaller … 3 extra large), chosen in a list. */
public class OnboardingPersonalizeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1001;

    private ViewGroup page;
    public OnboardingPersonalizeBinding binding;
    public TextSizeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter clamps the stored size to 0..3, so an out-of-range value such as 7 shows as
        // extra large (3).
        adapter = new TextSizeAdapter(ReaderSettings.fontSize);
        page = OnboardingScreen.show(this, R.string.onboarding_personalize_title, list, R.string.onboarding_next, v -> {
            ReaderSettings.setFontSize(adapter.selectedSize);
            // Assigned besides setFontSize, so the in-memory value matches the saved one right
            // away.
            ReaderSettings.fontSize = adapter.selectedSize;
            startActivity(new Intent(this, TrendingPrefsActivity.class));
        });
        binding = new OnboardingPersonalizeBinding(page);
        // DispatchRunnable 4 hands the adapter to the list.
        new DispatchRunnable(this, 4).run();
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
