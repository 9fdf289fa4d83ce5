/*
 * Dialog for choosing the base theme (light, dark or black), a colour theme from a four-column
 * grid, and which dark theme to use when following the system. Each choice is saved to
 * ReaderSettings or the default SharedPreferences as soon as it is clicked, so cancel only
 * dismisses and does not undo it. Confirm reloads the settings, refreshes Navigator, flags the
 * host activity and recreates it. The black theme and any colour theme past index 3 need pro;
 * otherwise the purchase screen opens. onCreateView must run before onViewCreated, which wires the
 * adapter and listeners onto the inflated binding.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.iap.PurchaseProActivity;

public class ThemeDialog extends DialogFragmentBase implements View.OnClickListener, ItemClickListener {

    /**
     * State 0 is light; onClick also passes 1 for dark and 2 for black.
     */
    public static final int DEFAULT_STATE = 0;

    public ColorThemeAdapter themeAdapter;

    public ThemeSettingsBinding binding;

    @Override
    public final String getFragmentTag() {
        return "";
    }

    /**
     * Shows exactly one of the three check marks for state 0, 1 or 2; any other value leaves all
     * three as they are.
     */
    public final void updateThemeViews(int state) {
        switch (state) {
            case DEFAULT_STATE: {
                binding.blackCheck.setVisibility(View.GONE);
                binding.darkCheck.setVisibility(View.GONE);
                binding.lightCheck.setVisibility(View.VISIBLE);

                break;
            }

            case 1: {
                binding.blackCheck.setVisibility(View.GONE);
                binding.darkCheck.setVisibility(View.VISIBLE);
                binding.lightCheck.setVisibility(View.GONE);

                break;
            }

            case 2: {
                binding.blackCheck.setVisibility(View.VISIBLE);
                binding.darkCheck.setVisibility(View.GONE);
                binding.lightCheck.setVisibility(View.GONE);

                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated and the click handlers all use it.
        binding = (ThemeSettingsBinding) BindingInflater.inflate(
                R.layout.bs_theme_settings, inflater, container);

        return binding.root;
    }

    @Override
    public final void onItemClick(int id, View view, Object o) {
        // o must be a ThemeItem, and clicks that arrive while the fragment is not attached are
        // ignored.
        ThemeItem theme = (ThemeItem) o;
        if (isAdded()) {

            // themes after the first four require the pro version
            if (id > 3 && !DatabaseUtils.isPro()) {
                // Returns before saving, so the locked theme is neither stored nor selected.
                PurchaseProActivity.start(requireActivity(), 0);
                return;
            }

            // The choice is saved first, then the adapter's selection is updated, and refresh
            // redraws the grid.
            ReaderSettings.setColorThemeId(theme.themeId);
            themeAdapter.selectedId = theme.themeId;
            themeAdapter.refresh();
        }
    }

    @Override
    public final void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.themeList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.themeList.setHasFixedSize(true);
        // The saved base theme both picks the grid's items and sets which check mark shows.
        int baseTheme = ReaderSettings.getBaseTheme();

        themeAdapter = new ColorThemeAdapter(requireContext(),
                ThemeItem.themeItems(requireContext(), baseTheme));
        themeAdapter.listener = this;
        binding.themeList.setAdapter(themeAdapter);

        updateThemeViews(baseTheme);

        binding.lightOption.setOnClickListener(this);
        binding.darkOption.setOnClickListener(this);
        binding.blackOption.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.systemDarkOption.setOnClickListener(this);
        binding.systemBlackOption.setOnClickListener(this);

        // When unset, following the system theme defaults to true and the preferred dark theme
        // defaults to 2 (black).
        binding.setUseSystemTheme(PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                .getBoolean("KEY_USE_SYSTEM_THEME", true));

        binding.setPreferredSystemDarkTheme(PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                .getInt("KEY_PREFERRED_SYSTEM_DARK_THEME", 2));

        binding.useSystemThemeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.theme_light) {
            ReaderSettings.setBaseTheme(DEFAULT_STATE);
            updateThemeViews(DEFAULT_STATE);
        } else if (v.getId() == R.id.theme_dark) {
            ReaderSettings.setBaseTheme(1);
            updateThemeViews(1);
        } else if (v.getId() == R.id.theme_black) {
            if (DatabaseUtils.isPro()) {
                ReaderSettings.setBaseTheme(2);
                updateThemeViews(2);
            } else {
                // Users without pro are sent to the purchase screen, and the base theme is left
                // unchanged.
                startActivity(new Intent(requireActivity(), PurchaseProActivity.class));
            }
        } else if (v.getId() == R.id.confirm_button) {
            // Settings are reloaded from storage before anything is redrawn.
            ReaderSettings.reloadSettings(requireContext());
            // Home screen widgets redraw in the new colours, and the screens below this one are
            // recreated in the new theme when it finishes (KEY_THEME_UPDATE).
            Navigator.refresh(Pluma.instance);
            // The flag is set on the host before dismiss; recreate only runs if the fragment still
            // has an activity afterwards.
            if (requireActivity() instanceof BaseActivity) ((BaseActivity) requireActivity()).themeUpdated = true;
            dismiss();
            if (getActivity() != null) {
                getActivity().recreate();
            }
        } else if (v.getId() == R.id.cancel_button) {
            dismiss();
        } else if (v.getId() == R.id.system_theme_dark) {
            // Saved at once with apply, which writes asynchronously, and mirrored on the binding
            // so the selection shows.
            PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .edit()
                    .putInt("KEY_PREFERRED_SYSTEM_DARK_THEME", 1)
                    .apply();
            binding.setPreferredSystemDarkTheme(1);
        } else if (v.getId() == R.id.system_theme_black) {
            PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .edit()
                    .putInt("KEY_PREFERRED_SYSTEM_DARK_THEME", 2)
                    .apply();
            binding.setPreferredSystemDarkTheme(2);
        }
    }
}
