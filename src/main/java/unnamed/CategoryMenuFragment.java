package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

/**
 * The category menu (CategoryMenuSheet) for one category loaded by KEY_ACCOUNT_TYPE and
 * KEY_CATEGORY_ID: a click is reported to the parent fragment with the category, then the sheet
 * closes.
 */
public class CategoryMenuFragment extends CategoryMenuSheet {
    public Feed2 category;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
