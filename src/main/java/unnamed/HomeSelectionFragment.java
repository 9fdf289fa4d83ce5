/*
 * Lets the user choose which page opens first and which pages are shown, behind a pro check. Each
 * page switch starts from its ReaderSettings value and gets a PageSwitchListener tagged 0 to 3
 * that holds this fragment; clicks on page rows go through onClick, which refuses pages whose
 * switch is off. Page codes are 100 home, 101 articles (stories switch), 102 subscriptions, 103
 * read later and 104 favorites, and resolveHomePage moves a selection off a hidden page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.settings.HomeSelectionActivity;

public class HomeSelectionFragment extends BaseFragment implements View.OnClickListener {
    public DrawerMenuBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (DrawerMenuBinding) BindingInflater.inflate(R.layout.fragment_selection_home, inflater,
                viewGroup);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The bound mode holds the current home page code; onClick and saveSelection compare
        // against it.
        binding.setMode(ReaderSettings.getSelectedHome());

        binding.homeSwitch.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_HOME"));
        binding.storiesSwitch.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_STORIES"));
        binding.readLaterSwitch.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_READ_LATER"));
        binding.favsSwitch.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_FAVORITES"));

        binding.homeItem.setOnClickListener(this);
        binding.articlesItem.setOnClickListener(this);
        binding.readLaterItem.setOnClickListener(this);
        binding.subsItem.setOnClickListener(this);
        binding.favsItem.setOnClickListener(this);

        // Tags 0 to 3 follow the order home, stories, read later, favorites.
        binding.homeSwitch.setOnCheckedChangeListener(new PageSwitchListener(this, 0));
        binding.storiesSwitch.setOnCheckedChangeListener(new PageSwitchListener(this, 1));
        binding.readLaterSwitch.setOnCheckedChangeListener(new PageSwitchListener(this, 2));
        binding.favsSwitch.setOnCheckedChangeListener(new PageSwitchListener(this, 3));
    }

    /**
     * Returns false for pro users so the caller can go on; otherwise leaves the switch checked
     * whatever its previous state, opens the purchase screen and returns true so the caller stops.
     */
    public final boolean revertIfNotPro(CompoundButton toggle, CompoundButton.OnCheckedChangeListener listener) {
        if (DatabaseUtils.isProUser()) {
            return false;
        }
        // Turn the switch back on without notifying the listener
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(true);
        toggle.setOnCheckedChangeListener(listener);
        PurchaseProActivity.launch(requireContext(), 0);
        return true;
    }

    @Override
    public final void onClick(View view) {
        // Non-pro users get the purchase screen and no selection is stored.
        if (!DatabaseUtils.isProUser()) {
            PurchaseProActivity.launch(requireContext(), 0);
            return;
        }

        // Views outside the switch below keep the current mode, so clicking them re-saves it
        // unchanged.
        int selectedHome = binding.getMode();

        // Row ids map to page codes; read later is 103 and subscriptions 102, not in row order.
        switch (view.getId()) {
            case R.id.home_item_home:
                selectedHome = 100;
                break;
            case R.id.home_item_articles:
                selectedHome = 101;
                break;
            case R.id.home_item_read_later:
                selectedHome = 103;
                break;
            case R.id.home_item_subs:
                selectedHome = 102;
                break;
            case R.id.home_item_favs:
                selectedHome = 104;
                break;
        }

        // A page whose switch is off cannot become home; subscriptions has no switch, so 102
        // always passes. E.g. stories off and the articles row clicked gives 101, shows the error
        // and keeps the old mode.
        if (!binding.homeSwitch.isChecked() && selectedHome == 100) {
            showInfoMessage(getString(R.string.hidden_page_error));
            return;
        }

        if (!binding.storiesSwitch.isChecked() && selectedHome == 101) {
            showInfoMessage(getString(R.string.hidden_page_error));
            return;
        }

        if (!binding.readLaterSwitch.isChecked() && selectedHome == 103) {
            showInfoMessage(getString(R.string.hidden_page_error));
            return;
        }

        if (!binding.favsSwitch.isChecked() && selectedHome == 104) {
            showInfoMessage(getString(R.string.hidden_page_error));
            return;
        }

        // Binding, stored setting and activity result are updated together; RESULT_OK is only set
        // when hosted by HomeSelectionActivity.
        binding.setMode(selectedHome);
        ReaderSettings.setSelectedHome(selectedHome);
        if (getActivity() instanceof HomeSelectionActivity) {
            ((HomeSelectionActivity) getActivity()).setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Stores page as home only when it differs from the bound mode, but always sets
     * ReaderSettings.reloadPending, so a call with an unchanged page still marks it.
     */
    public final void saveSelection(int page) {
        if (binding.getMode() != page) {
            binding.setMode(page);
            ReaderSettings.setSelectedHome(page);
            if (getActivity() instanceof HomeSelectionActivity) {
                ((HomeSelectionActivity) getActivity()).setResult(Activity.RESULT_OK);
            }
        }

        ReaderSettings.reloadPending = true;
    }

    /**
     * Keeps selectedHome unless its page is switched off, then picks the first enabled page in the
     * order home, stories, read later, favorites, skipping itself, else 102. Replacements are
     * always enabled pages or 102, which no block checks, so later blocks never move the result
     * again. E.g. home and stories off, read later on, selected 100 gives 103; everything off with
     * 104 gives 102.
     */
    public static int resolveHomePage (final boolean home,
                                       final boolean stories,
                                       final boolean readLater,
                                       final boolean favs,
                                       int selectedHome) {
        if (!home && selectedHome == 100) {
            if (stories) {
                selectedHome = 101;
            } else if (readLater) {
                selectedHome = 103;
            } else if (favs) {
                selectedHome = 104;
            } else {
                //All are deselected, default to subscriptions
                selectedHome = 102;
            }
        }

        if (!stories && selectedHome == 101) {
            if (home) {
                selectedHome = 100;
            } else if (readLater) {
                selectedHome = 103;
            } else if (favs) {
                selectedHome = 104;
            } else {
                //All are deselected, default to subscriptions
                selectedHome = 102;
            }
        }

        if (!readLater && selectedHome == 103) {
            if (home) {
                selectedHome = 100;
            } else if (stories) {
                selectedHome = 101;
            } else if (favs) {
                selectedHome = 104;
            } else {
                //All are deselected, default to subscriptions
                selectedHome = 102;
            }
        }

        if (!favs && selectedHome == 104) {
            if (home) {
                selectedHome = 100;
            } else if (stories) {
                selectedHome = 101;
            } else if (readLater) {
                selectedHome = 103;
            } else {
                //All are deselected, default to subscriptions
                selectedHome = 102;
            }
        }

        return selectedHome;
    }
}
