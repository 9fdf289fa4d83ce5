/*
 * Shows a sort menu whose starting choice comes from the KEY_EXISTING_SORT argument, pre-checks
 * the matching option, and reports to a parent BaseFragment when the apply button is pressed.
 * onCreate must read the argument before onViewCreated uses existingSort. The binding stored in
 * onCreateView is what onViewCreated wires up. The fragment's tag is "sf".
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SortMenuFragment extends
        ListenerFragment<BaseFragment> implements
        View.OnClickListener {

    public static final int DEFAULT_SORT = 0;

    public int existingSort;

    public SortMenuBinding binding;

    @Override
    public final String getFragmentTag() {
        return "sf";
    }

    @Override
    public final Object obtainListener() {
        androidx.fragment.app.Fragment fragment = getParentFragment();
        // Returns null when there is no parent fragment or the parent is not a BaseFragment.
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // yields 0.
        this.existingSort = requireArguments().getInt("KEY_EXISTING_SORT");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        SortMenuBinding menuBinding = (SortMenuBinding) DataBindingUtil.inflate(brisarix.android.rss.reader.R.layout.bs_stories_sort_menu, layoutInflater, viewGroup);
        this.binding = menuBinding;
        return menuBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        int i = this.existingSort;
        // Sort values map to options as follows: 1 first, 0 second, 5 third, 4 fourth; any other
        // value leaves no option checked.
        if (i == 1) {
            this.binding.firstOption.setChecked(true);
        } else if (i == 0) {
            this.binding.secondOption.setChecked(true);
        } else if (i == 5) {
            this.binding.thirdOption.setChecked(true);
        } else if (i == 4) {
            this.binding.fourthOption.setChecked(true);
        }
        this.binding.applyButton.setOnClickListener(this);
        this.binding.sortGroup.setOnCheckedChangeListener(new SortCheckedChangeListener(this, 0));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object listener = this.listener;
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(view.getId(), Integer.valueOf(this.existingSort)));
        }
        // Dismisses whether or not a listener received the result.
        dismiss();
    }

}
