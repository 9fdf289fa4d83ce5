package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import brisarix.android.rss.reader.R;

/**
 * A category's options on the subscriptions tab (bs_category_menu: rename, delete, mark all read) for one category
 * loaded by KEY_ACCOUNT_TYPE and KEY_CATEGORY_ID: a click is reported to the parent fragment with the category, then
 * the sheet closes.
 */
public class CategoryMenuFragment extends CategoryMenuSheet {
    public Feed2 category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new CategoryMenuBinding(inflater.inflate(R.layout.bs_category_menu, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tertiaryButton.setOnClickListener(this);
        String categoryId = requireArguments().getString("KEY_CATEGORY_ID");
        int accountType = requireArguments().getInt("KEY_ACCOUNT_TYPE");
        if (categoryId != null) {
            FeedQueryHolder holder = new ViewModelProvider(this).get(FeedQueryHolder.class);
            holder.loadCategory(accountType, categoryId).observe(getViewLifecycleOwner(), new ResultObserver(this, 15));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), category));
        }
        dismiss();
    }
}
