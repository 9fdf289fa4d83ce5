/*
 * Menu fragment for a subscription's article list that preselects the list mode passed in its
 * arguments and forwards every button tap to its parent fragment. onCreateView must inflate the
 * binding before onViewCreated, which reads the arguments, sets the mode and title, and registers
 * this fragment as click listener for six buttons. onClick wraps the tapped view's id in a
 * DialogResult for the parent, then dismisses itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

public class SubscriptionMainMenuFragment extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public FeedMenuBinding binding;

    /** The menu with the list's current mode (KEY_ARTICLE_LIST_MODE) preselected. */
    public static SubscriptionMainMenuFragment newInstance(int listMode) {
        Bundle args = new Bundle();
        args.putInt("KEY_ARTICLE_LIST_MODE", listMode);
        SubscriptionMainMenuFragment menu = new SubscriptionMainMenuFragment();
        menu.setArguments(args);
        return menu;
    }

    @Override
    public final String getFragmentTag() {
        return "dq0";
    }

    @Override
    public final Object obtainListener() {
        // Only a parent of type BaseFragment becomes the listener; otherwise the result is null,
        // and taps just dismiss the menu.
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public final Class<BaseFragment> getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FeedMenuBinding) BindingInflater.inflate(R.layout.bs_subscription_main_menu, inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when no Bundle was set; a missing mode key reads as 0, equal to
        // DEFAULT_MODE.
        binding.setViewMode(requireArguments().getInt("KEY_ARTICLE_LIST_MODE"));

        // newInstance never stores this key, so the title stays as inflated unless a caller adds
        // it to the arguments.
        String title = requireArguments().getString("KEY_SUBSCRIPTION_TITLE");
        if (title != null) {
            binding.titleView.setText(title);
        }

        // BS Feed Menu Item Listeners
        binding.allStoriesButton.setOnClickListener(this);
        binding.unreadButton.setOnClickListener(this);
        binding.markAllReadButton.setOnClickListener(this);
        binding.listViewTypeButton.setOnClickListener(this);
        binding.sortButton.setOnClickListener(this);
        binding.aboutFeedButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), false));
        }
        dismiss();
    }
}
