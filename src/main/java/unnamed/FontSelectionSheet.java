/*
 * Shows a bottom sheet of reader fonts, each row drawn in its own typeface, and saves the one the
 * user taps. onCreateView fills binding, which onViewCreated then uses to route clicks, set
 * typefaces and highlight the row for the font file currently in ReaderSettings. A tap stores a
 * font name, reloads settings, re-highlights, dismisses the sheet and recreates the host activity.
 * Five of the fonts need premium; without it the purchase screen opens and nothing is saved.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.iap.PurchaseProActivity;

public class FontSelectionSheet extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    /**
     * Set in onCreateView; applyFontPreview, onViewCreated and onClick all dereference it, so they
     * must run only after the view has been created.
     */
    public FontSelectionBinding binding;

    @Override
    public final String getFragmentTag() {
        return "jy0";
    }

    /**
     * Gives the row whose font file matches the selected ripple background. Matching is exact on
     * the file name, so a different case or suffix misses every case. A null name throws
     * NullPointerException, because a switch on a String dereferences it. Only the matched row is
     * touched; no other row's background is reset here.
     */
    public final void applyFontPreview(String fontName) {
        switch (fontName) {
            case "Overpass-Regular.ttf":
                binding.overpass.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "HindVadodara-Regular.ttf":
                binding.hindVadodara.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "OpenSans-Regular.ttf":
                binding.openSans.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "Mulish-Regular.ttf":
                binding.mulish.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "RobotoSlab-Regular.ttf":
                binding.robotoSlab.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "ZillaSlab-Regular.ttf":
                binding.zillaSlab.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "Rubik-Regular.ttf":
                binding.rubik.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "OpenDyslexic-Regular.ttf":
                binding.openDyslexic.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            case "LibreFranklin-Regular.ttf":
                binding.libreFranklin.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
            // Any file name not listed above, including whatever the system choice maps to,
            // highlights the system fonts row.
            default:
                binding.systemFonts.setBackgroundResource(R.drawable.item_selected_ripple);
                break;
        }
    }

    @Override
    public final Class<BaseFragment> getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates bs_font_selection through the data-binding helper; the binding's root becomes
        // the fragment's view, so binding and view are tied to the same inflation.
        binding = (FontSelectionBinding) DataBindingUtil.inflate(R.layout.bs_font_selection, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every row, premium or not, sends its clicks to this sheet's onClick, which tells them
        // apart by view id.
        binding.rubik.setOnClickListener(this);
        binding.hindVadodara.setOnClickListener(this);
        binding.openSans.setOnClickListener(this);
        binding.robotoSlab.setOnClickListener(this);
        binding.libreFranklin.setOnClickListener(this);
        binding.mulish.setOnClickListener(this);
        binding.zillaSlab.setOnClickListener(this);
        binding.systemFonts.setOnClickListener(this);
        binding.overpass.setOnClickListener(this);
        binding.openDyslexic.setOnClickListener(this);

        // Rubik's asset path comes from a string resource while the other fonts use literal file
        // names; the system fonts row gets no typeface and keeps its default.
        binding.rubik.setTypeface(FontCache.getFontFromAsset(getString(R.string.font_rubik_path)));
        binding.overpass.setTypeface(FontCache.getFontFromAsset("Overpass-Regular.ttf"));
        binding.hindVadodara.setTypeface(FontCache.getFontFromAsset("HindVadodara-Regular.ttf"));
        binding.openSans.setTypeface(FontCache.getFontFromAsset("OpenSans-Regular.ttf"));
        binding.robotoSlab.setTypeface(FontCache.getFontFromAsset("RobotoSlab-Regular.ttf"));
        binding.libreFranklin.setTypeface(FontCache.getFontFromAsset("LibreFranklin-Regular.ttf"));
        binding.mulish.setTypeface(FontCache.getFontFromAsset("Mulish-Regular.ttf"));
        binding.zillaSlab.setTypeface(FontCache.getFontFromAsset("ZillaSlab-Regular.ttf"));
        binding.openDyslexic.setTypeface(FontCache.getFontFromAsset("OpenDyslexic-Regular.ttf"));

        // Marks the font that is active when the sheet opens, so the user sees the current choice
        // before tapping.
        applyFontPreview(ReaderSettings.getFontFile());
    }

    @Override
    public final Object obtainListener() {
        // Only a parent fragment that is a BaseFragment is returned; a sheet hosted directly by an
        // activity, or under another fragment type, gets null.
        androidx.fragment.app.Fragment fragmentHolder = getParentFragment();
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public final void onClick(View v) {
        // Premium fonts open the purchase screen for non-pro users
        switch (v.getId()) {
            // Rubik, HindVadodara, LibreFranklin, OpenSans and Mulish check premium; the other
            // rows save their font at once. On a failed check the purchase screen opens with
            // argument 0 and the method returns, skipping the reload, dismiss and recreate below,
            // so the setting is unchanged and the sheet stays open.
            case R.id.rubik:
                if (DatabaseUtils.isPremium()) {
                    ReaderSettings.setPreferredFonts("Rubik");
                } else {
                    PurchaseProActivity.start(getContext(), 0);
                    return;
                }
                break;
            case R.id.system_fonts:
                // The system fonts row saves the name Roboto rather than a file name.
                ReaderSettings.setPreferredFonts("Roboto");
                break;
            case R.id.overpass:
                ReaderSettings.setPreferredFonts("Overpass");
                break;
            case R.id.roboto_slab:
                ReaderSettings.setPreferredFonts("RobotoSlab");
                break;
            case R.id.zilla_slab:
                ReaderSettings.setPreferredFonts("ZillaSlab");
                break;
            case R.id.hind_vadodara:
                if (DatabaseUtils.isPremium()) {
                    ReaderSettings.setPreferredFonts("HindVadodara");
                } else {
                    PurchaseProActivity.start(getContext(), 0);
                    return;
                }
                break;
            case R.id.libre_franklin:
                if (DatabaseUtils.isPremium()) {
                    ReaderSettings.setPreferredFonts("LibreFranklin");
                } else {
                    PurchaseProActivity.start(getContext(), 0);
                    return;
                }
                break;
            case R.id.open_dyslexic:
                ReaderSettings.setPreferredFonts("OpenDyslexic");
                break;
            case R.id.open_sans:
                if (DatabaseUtils.isPremium()) {
                    ReaderSettings.setPreferredFonts("OpenSans");
                } else {
                    PurchaseProActivity.start(getContext(), 0);
                    return;
                }
                break;
            case R.id.mulish:
                if (DatabaseUtils.isPremium()) {
                    ReaderSettings.setPreferredFonts("Mulish");
                } else {
                    PurchaseProActivity.start(getContext(), 0);
                    return;
                }
                break;
        }
        // Reached after any case that saved a font, and also for an id matching no case, which
        // still reloads, re-highlights, dismisses and recreates. The settings are reloaded before
        // getFontFile is read for the preview.
        ReaderSettings.reloadSettings(getContext());
        applyFontPreview(ReaderSettings.getFontFile());
        dismiss();
        // getActivity is null once the fragment is detached, so recreate is skipped then;
        // otherwise recreate rebuilds the activity and its views.
        if (getActivity() != null) {
            getActivity().recreate();
        }
    }
}
