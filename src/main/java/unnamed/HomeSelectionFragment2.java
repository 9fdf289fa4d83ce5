/*
 * Lets the user pick which page the app opens on, and keep the stories and read-later pages shown
 * or hidden. When the view is created it mirrors ReaderSettings. After that, clicks on the three
 * items or calls to setHomePage update both the binding's highlight and the stored home page. They
 * also tell a hosting HomeSelectionActivity that the result is OK through setResult(-1).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.settings.HomeSelectionActivity;

public class HomeSelectionFragment2 extends BaseFragment implements View.OnClickListener {

    public HomeSelectionBinding binding;

    /**
     * Only a change of page updates the view, the settings and the activity result; reloadPending
     * is set to true even when pageType equals the current page.
     */
    public final void setHomePage(int pageType) {
        if (binding.selectedPage != pageType) {
            binding.selectPage(pageType);
            ReaderSettings.setSelectedHome(pageType);
            if (getActivity() instanceof HomeSelectionActivity) {
                ((HomeSelectionActivity) getActivity()).setResult(-1);
            }
        }
        ReaderSettings.reloadPending = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HomeSelectionBinding) BindingInflater.inflate(R.layout.fragment_selection_inoreader_home, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // State is restored before the listeners are attached, so setting the checkboxes here
        // fires no change listener.
        binding.selectPage(ReaderSettings.getSelectedHome());
        binding.storiesCheck.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_STORIES"));
        binding.readLaterCheck.setChecked(ReaderSettings.getBooleanSetting("KEY_PAGE_READ_LATER"));

        binding.firstItem.setOnClickListener(this);
        binding.secondItem.setOnClickListener(this);
        binding.thirdItem.setOnClickListener(this);

        binding.storiesCheck.setOnCheckedChangeListener(new PageFilterCheckListener(this, 0));
        binding.readLaterCheck.setOnCheckedChangeListener(new PageFilterCheckListener(this, 1));
    }

    @Override
    public final void onClick(View view) {
        int clickedId = view.getId();
        // Starts from the current page, so a click from a view whose id isn't in the switch
        // selects and stores that same page again.
        int targetPageType = binding.selectedPage;

        switch (clickedId) {
            case R.id.home_item_home:
                targetPageType = 100;
                break;
            case R.id.home_item_articles:
                targetPageType = 101;
                break;
            case R.id.home_item_favs:
                targetPageType = 104;
                break;
            case R.id.home_item_read_later:
                targetPageType = 103;
                break;
            case R.id.home_item_subs:
                targetPageType = 102;
                break;
        }

        // Page types 101 and 103 can't be chosen while their checkbox is unchecked; the user sees
        // hidden_page_error and nothing changes.
        if (targetPageType == 101 && !binding.storiesCheck.isChecked()) {
            showMessageSafely(getString(R.string.hidden_page_error));
        } else if (targetPageType == 103 && !binding.readLaterCheck.isChecked()) {
            showMessageSafely(getString(R.string.hidden_page_error));
        } else {
            // Unlike setHomePage, this path does not set ReaderSettings.reloadPending.
            binding.selectPage(targetPageType);
            ReaderSettings.setSelectedHome(targetPageType);
            if (getActivity() instanceof HomeSelectionActivity) {
                ((HomeSelectionActivity) getActivity()).setResult(-1);
            }
        }
    }
}
