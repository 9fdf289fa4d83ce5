/*
 * Settings panel for the article reader: base theme (light, dark, black), font face, font size on
 * a 0–4 slider and line height on a 100–250 slider in steps of 10. Sliders and step buttons go
 * through setFontSize and setLineHeight. Clicks on theme and font options write to ReaderSettings,
 * then share a tail that reloads settings, dismisses the dialog, recolours and refreshes the root
 * view and notifies the listener. The listener comes from obtainListener and may be null. The
 * black theme and several fonts require DatabaseUtils.isPremium(); otherwise PurchaseProActivity
 * is launched.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.iap.PurchaseProActivity;

public class ArticleViewConfigFragment extends ListenerFragment<LifecycleCallbacks>
        implements View.OnClickListener {

    /**
     * Mode argument passed to PurchaseProActivity.launch by every premium check in onClick.
     */
    public static final int DEFAULT_MODE = 0;

    @Override
    public final String getFragmentTag() {
        return "pe";
    }

    @Override
    public final Object obtainListener() {
        // The target fragment is checked before the parent fragment, so it wins when both implement the
        // callbacks. The result is null when neither does, which is why every listener call here
        // is null-checked.
        if (getTargetFragment() instanceof LifecycleCallbacks) {
            return (LifecycleCallbacks) getTargetFragment();
        } else if (getParentFragment() instanceof LifecycleCallbacks) {
            return (LifecycleCallbacks) getParentFragment();
        }
        return null;
    }

    @Override
    public final Class<LifecycleCallbacks> getListenerClass() {
        return LifecycleCallbacks.class;
    }

    /**
     * Null until onCreateView inflates it; every method below dereferences it, so none may run
     * before the view exists.
     */
    public FontSettingsBinding binding;

    /**
     * Accepts only 0 to 4 inclusive and silently ignores anything else, which is what stops the
     * smaller and larger buttons at the ends. The slider is moved first, then the setting is
     * stored and reloaded, and only then is onReaderReady sent.
     */
    public final void setFontSize(int size) {
        if (size >= 0 && size <= 4) {
            binding.fontSlider.setValue(size);
            ReaderSettings.setFontSize(size);
            ReaderSettings.reloadSettings(getContext());
            if (listener != null) ((LifecycleCallbacks) listener).onReaderReady();
        }
    }

    /**
     * Accepts only multiples of 10 from 100 to 250: 150 is applied, 155 and 260 are ignored
     * without effect.
     */
    public final void setLineHeight(int height) {
        if (height >= 100 && height <= 250 && height % 10 == 0) {
            binding.heightSlider.setValue(height);
            // Stored synchronously with commit() under KEY_LINE_HEIGHT in the default preferences,
            // and the in-memory ReaderSettings.lineHeight is also set directly before the reload.
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_LINE_HEIGHT", height).commit();
            ReaderSettings.lineHeight = height;
            ReaderSettings.reloadSettings(getContext());
            // Line-height changes report through onThemeReset and font-size changes through onReaderReady.
            // Theme and font choices report through onThemeChanged at the end of onClick.
            if (listener != null) ((LifecycleCallbacks) listener).onThemeReset();
        }
    }

    /**
     * Uses the same numbering that onClick passes to setBaseTheme: 0 light, 1 dark, 2 black. Any
     * other value leaves all three indicators as they were.
     */
    public final void updateThemeViews(int theme) {
        if (theme == 0) {
            binding.themeBlackIndicator.setVisibility(View.GONE);
            binding.themeDarkIndicator.setVisibility(View.GONE);
            binding.themeLightIndicator.setVisibility(View.VISIBLE);
        } else if (theme == 1) {
            binding.themeBlackIndicator.setVisibility(View.GONE);
            binding.themeDarkIndicator.setVisibility(View.VISIBLE);
            binding.themeLightIndicator.setVisibility(View.GONE);
        } else if (theme == 2) {
            binding.themeBlackIndicator.setVisibility(View.VISIBLE);
            binding.themeDarkIndicator.setVisibility(View.GONE);
            binding.themeLightIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bs_article_view_config layout is cast to FontSettingsBinding, so that layout must
        // produce this binding type.
        binding = (FontSettingsBinding) BindingInflater.inflate(R.layout.bs_article_view_config, inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments().getInt("KEY_VIEW_FILTER");

        binding.themeDarkContainer.setOnClickListener(this);
        binding.themeBlackContainer.setOnClickListener(this);
        binding.themeLightContainer.setOnClickListener(this);

        updateThemeViews(ReaderSettings.getBaseTheme());

        binding.overpassOption.setOnClickListener(this);
        binding.rubikOption.setOnClickListener(this);
        binding.hindVadodaraOption.setOnClickListener(this);
        binding.openSansOption.setOnClickListener(this);
        binding.robotoSlabOption.setOnClickListener(this);
        binding.libreFranklinOption.setOnClickListener(this);
        binding.mulishOption.setOnClickListener(this);
        binding.systemFontOption.setOnClickListener(this);
        binding.fontSmallerIcon.setOnClickListener(this);
        binding.fontLargerIcon.setOnClickListener(this);
        binding.lowerHeightIcon.setOnClickListener(this);
        binding.tallerHeightIcon.setOnClickListener(this);
        binding.openDyslexicOption.setOnClickListener(this);

        // Each font option is drawn in its own typeface as a preview; the system font option keeps
        // its default typeface.
        binding.overpassOption.setTypeface(FontCache.getFontFromAsset("Overpass-Regular.ttf"));
        binding.hindVadodaraOption.setTypeface(FontCache.getFontFromAsset("HindVadodara-Regular.ttf"));
        binding.rubikOption.setTypeface(FontCache.getFontFromAsset("Rubik-Regular.ttf"));
        binding.openSansOption.setTypeface(FontCache.getFontFromAsset("OpenSans-Regular.ttf"));
        binding.robotoSlabOption.setTypeface(FontCache.getFontFromAsset("RobotoSlab-Regular.ttf"));
        binding.libreFranklinOption.setTypeface(FontCache.getFontFromAsset("LibreFranklin-Regular.ttf"));
        binding.mulishOption.setTypeface(FontCache.getFontFromAsset("Mulish-Regular.ttf"));
        binding.openDyslexicOption.setTypeface(FontCache.getFontFromAsset("OpenDyslexic-Regular.ttf"));

        // The binding gets the current font file here and again after every font choice in
        // onClick.
        binding.setFontPath(ReaderSettings.getFontFile());

        int lastSelectedIndex = ReaderSettings.fontSize;

        binding.fontSlider.setValue(lastSelectedIndex);

        // The font slider shows whole numbers, e.g. 3.0 is labelled "3".
        binding.fontSlider.setLabelFormatter(value -> String.valueOf((int) value));

        SliderSettleListener.attach(binding.fontSlider, new ValueChangeListener() {
            @Override
            public void onValueChanged(int oldValue, int newValue) {

            }

            @Override
            public void onValueSettled(int oldValue, int newValue) {
                // Intermediate drag values are ignored: nothing is stored until the slider settles
                // on a value different from where it started.
                if (oldValue != newValue) {
                    setFontSize(newValue);
                }
            }
        });

        // Line height is shown as a multiplier: 150 is labelled "1.5" and 100 is labelled "1.0".
        binding.heightSlider.setLabelFormatter(value -> String.valueOf(value / 100f));

        SliderSettleListener.attach(binding.heightSlider, new ValueChangeListener() {
            @Override
            public void onValueChanged(int oldValue, int newValue) {

            }

            @Override
            public void onValueSettled(int oldValue, int newValue) {
                if (oldValue != newValue) {
                    setLineHeight(newValue);
                }
            }
        });

        binding.heightSlider.setValue(ReaderSettings.lineHeight);

    }

    @Override
    public final void onClick(final View v) {
        // The four step buttons return early, so they skip the shared tail below: no dialog
        // dismissal and no onThemeChanged.
        if (v.getId() == R.id.font_smaller) {
            // Steps of 1. At size 4 the larger button asks for 5, which setFontSize rejects, so
            // nothing changes.
            int progress = (int) binding.fontSlider.getValue() - 1;
            setFontSize(progress);
            return;
        } else if (v.getId() == R.id.font_larger) {
            int progress = (int) binding.fontSlider.getValue() + 1;
            setFontSize(progress);
            return;
        } else if (v.getId() == R.id.lower_height) {
            // Steps of 10 keep a multiple of 10. At 100 the lower button asks for 90, which
            // setLineHeight rejects.
            int progress = (int) binding.heightSlider.getValue() - 10;
            setLineHeight(progress);
            return;
        } else if (v.getId() == R.id.taller_height) {
            int progress = (int) binding.heightSlider.getValue() + 10;
            setLineHeight(progress);
            return;
        } else {
            switch (v.getId()) {
                case R.id.theme_black:
                    // Unlike the gated fonts, the non-premium branch here breaks instead of
                    // returning, so the shared tail still runs after the purchase screen is
                    // launched.
                    if (DatabaseUtils.isPremium()) {
                        // Every theme choice clears the system-theme flag before storing the base
                        // theme.
                        ReaderSettings.setUseSystemTheme(false);
                        ReaderSettings.setBaseTheme(2);
                        updateThemeViews(2);
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                    }
                    break;

                case R.id.theme_dark:
                    ReaderSettings.setUseSystemTheme(false);
                    ReaderSettings.setBaseTheme(1);
                    updateThemeViews(1);
                    break;

                case R.id.theme_light:
                    ReaderSettings.setUseSystemTheme(false);
                    ReaderSettings.setBaseTheme(0);
                    updateThemeViews(0);
                    break;

                case R.id.overpass:
                    ReaderSettings.setPreferredFonts("Overpass-Regular.ttf");
                    binding.setFontPath(ReaderSettings.getFontFile());
                    break;

                case R.id.hind_vadodara:
                    // Gated fonts return on the non-premium path, so nothing is reloaded,
                    // dismissed or notified while the purchase screen opens.
                    if (DatabaseUtils.isPremium()) {
                        ReaderSettings.setPreferredFonts("HindVadodara-Regular.ttf");
                        binding.setFontPath(ReaderSettings.getFontFile());
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                        return;
                    }
                    break;

                case R.id.rubik:
                    if (DatabaseUtils.isPremium()) {
                        ReaderSettings.setPreferredFonts("Rubik-Regular.ttf");
                        binding.setFontPath(ReaderSettings.getFontFile());
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                        return;
                    }
                    break;

                case R.id.open_sans:
                    if (DatabaseUtils.isPremium()) {
                        ReaderSettings.setPreferredFonts("OpenSans-Regular.ttf");
                        binding.setFontPath(ReaderSettings.getFontFile());
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                        return;
                    }
                    break;

                case R.id.roboto_slab:
                    ReaderSettings.setPreferredFonts("RobotoSlab-Regular.ttf");
                    binding.setFontPath(ReaderSettings.getFontFile());
                    break;

                case R.id.libre_franklin:
                    if (DatabaseUtils.isPremium()) {
                        ReaderSettings.setPreferredFonts("LibreFranklin-Regular.ttf");
                        binding.setFontPath(ReaderSettings.getFontFile());
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                        return;
                    }
                    break;

                case R.id.mulish:
                    if (DatabaseUtils.isPremium()) {
                        ReaderSettings.setPreferredFonts("Mulish-Regular.ttf");
                        binding.setFontPath(ReaderSettings.getFontFile());
                    } else {
                        Activity activity = getActivity();
                        PurchaseProActivity.launch(activity, DEFAULT_MODE);
                        return;
                    }
                    break;

                case R.id.system_fonts:
                    // The system font option stores Roboto-Regular.ttf as the preferred font.
                    ReaderSettings.setPreferredFonts("Roboto-Regular.ttf");
                    binding.setFontPath(ReaderSettings.getFontFile());
                    break;

                case R.id.open_dyslexic:
                    ReaderSettings.setPreferredFonts("OpenDyslexic-Regular.ttf");
                    binding.setFontPath(ReaderSettings.getFontFile());
                    break;
            }
        }
        // Tail shared by theme and font choices: reload settings, dismiss the dialog, recolour the
        // root background, refresh the layout, then notify onThemeChanged.
        ReaderSettings.reloadSettings(getContext());

        if (getDialog() != null) {
            DialogFragmentBase.dismissSafely(getDialog());
        }

        if (getView() != null) {
            ((GradientDrawable) getView().getBackground()).setColor(ReaderSettings.appTheme.selectedBackgroundColor);
            if (getView() instanceof ViewGroup) {
                DialogFragmentBase.refreshLayout((ViewGroup) getView());
            }
        }

        if (listener != null) ((LifecycleCallbacks) listener).onThemeChanged();
    }
}
