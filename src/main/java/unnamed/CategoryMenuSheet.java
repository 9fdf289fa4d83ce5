/*
 * Bottom sheet that inflates the subscription category menu and binds the category id taken from
 * its arguments. It reports a click on its primary or secondary button to the parent fragment as a
 * DialogResult carrying the clicked view's id, then dismisses itself. The parent is found through
 * obtainListener and getListenerClass, so the callback only arrives when the sheet is hosted
 * inside a BaseFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

public class CategoryMenuSheet extends ListenerFragment<BaseFragment>
        implements View.OnClickListener {

    /**
     * Returns the parent fragment only when it is a BaseFragment; otherwise it returns null, and
     * clicks then dismiss the sheet without notifying anyone.
     */
    @Override
    public Object obtainListener() {
        androidx.fragment.app.Fragment fragmentHolder = getParentFragment();
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public String getFragmentTag() {
        return "mv";
    }

    @Override
    public Class getListenerClass() {
        return BaseFragment.class;
    }

    public static final int DEFAULT_ID = 0;
    public CategoryMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CategoryMenuBinding) DataBindingUtil.inflate(R.layout.bs_subscription_category_menu, inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CategoryMenuBinding binding = this.binding;
        // requireArguments throws if the sheet was shown without an arguments bundle; a missing
        // key just binds null as the category id.
        binding.categoryId = requireArguments().getString("KEY_CATEGORY_ID");
        // mark the category id as changed before rebinding
        synchronized (binding) {
            binding.dirtyFlags |= 4L;
        }
        binding.notifyChange();
        binding.requestRebind();

        ReaderSettings.getArticleFilter();
        // Both buttons share this sheet as listener; onClick tells them apart only by the view id
        // passed on in the DialogResult.
        this.binding.primaryButton.setOnClickListener(this);
        this.binding.secondaryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener skips the callback, but dismiss below still runs, so the sheet always
        // closes on any button click.
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), false));
        }
        dismiss();
    }
}
