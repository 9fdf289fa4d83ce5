package brisarix.android.rss.reader.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.slider.Slider;

import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.ReaderSettings;

/** Onboarding step 1: the reader's text size (0 smaller … 3 extra large). */
public class OnboardingPersonalizeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1001;

    private ViewGroup page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Slider slider = new Slider(this);
        slider.setId(R.id.font_slider);
        slider.setValueFrom(0f);
        slider.setValueTo(3f);
        slider.setStepSize(1f);
        slider.setValue(Math.max(0, Math.min(3, ReaderSettings.fontSize)));
        slider.setLabelFormatter(this::formatLabel);
        page = OnboardingScreen.show(this, R.string.onboarding_personalize_title, slider, R.string.onboarding_next, v -> {
            ReaderSettings.setFontSize((int) slider.getValue());
            ReaderSettings.fontSize = (int) slider.getValue();
            startActivity(new Intent(this, TrendingPrefsActivity.class));
        });
    }

    private String formatLabel(float value) {
        if (value < 1f) {
            return getString(R.string.smaller);
        }
        if (value < 2f) {
            return getString(R.string.standard);
        }
        return value < 3f ? getString(R.string.large) : getString(R.string.extra_large);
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
