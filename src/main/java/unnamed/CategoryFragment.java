/*
 * Shows the feeds of one category, chosen by the fragment arguments. setupViews gets a
 * FeedQueryHolder from the fragment's ViewModelProvider. A category id equal to the normalized top
 * stories label is bound at once to a built CategoryChipItem. Any other id is loaded through
 * loadFeeds, and onQueryResult keeps and binds the result. Until one of these paths sets category,
 * the sort, refresh and dialog methods return 0 or do nothing.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Category;
import kotlin.jvm.internal.Reflection;

public abstract class CategoryFragment<F extends FeedSettings> extends BaseFeedListFragment<F> {
    public Feed2 category;

    public FeedQueryHolder viewModel;

    public abstract void bindViewModel(Feed2 category, FeedQueryHolder viewModel);

    @Override
    public final int getExistingSort() {
        // The category's view type serves as the current sort; before a category is loaded this is
        // 0.
        return category != null ? category.getViewType() : 0;
    }

    @Override
    public final void applySort(int sort) {
        // A sort the category does not accept under isFilterEnabled, or one given before the view
        // model exists, is dropped without notice. The preference key is the same for every
        // category.
        if (category != null && category.isFilterEnabled(sort) && viewModel != null) {
            viewModel.preferences.putInt("KEY_SUBSCRIPTIONS_SORT_ORDER", sort);
        }
    }

    @Override
    public final void setupViews() {
        var categoryId = getArguments().getString("KEY_CATEGORY_ID");
        var accountType = getArguments().getInt("KEY_ACCOUNT_TYPE");
        // With no category id in the arguments, no view model is obtained, so viewModel and
        // category both stay null.
        if (categoryId != null) {
            ViewModelProvider provider = new ViewModelProvider(
                    getViewModelStore(),
                    getDefaultViewModelProviderFactory(),
                    getDefaultViewModelCreationExtras()
            );
            KClass modelType = Reflection.getOrCreateKotlinClass(FeedQueryHolder.class);
            var typeName = modelType.getQualifiedName();
            if (typeName != null) {
                // Same default key that ViewModelProvider uses for a class lookup
                viewModel = (FeedQueryHolder) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(typeName), modelType);

                // Only the label is normalized here, so a top stories id must arrive already
                // normalized to match.
                if (categoryId.equals(
                        StringUtils2.normalizeLabel(getString(R.string.top_stories)))
                ) {
                    category = new CategoryChipItem();
                    ((CategoryChipItem) category).category = new Category(getString(R.string.top_stories));
                    bindViewModel(category, viewModel);
                } else {
                    // The observer is tied to the view lifecycle, so results stop arriving once
                    // the fragment's view is destroyed.
                    viewModel.loadFeeds(accountType, categoryId)
                            .observe(getViewLifecycleOwner(), this::onQueryResult);
                }
            } else {
                // Reached when the Kotlin class has no qualified name, which is the case for local
                // and anonymous classes.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    /** The loaded category: kept, and its subscriptions bound. A missing category binds nothing. */
    public final void onQueryResult(Object result) {
        if (result instanceof Feed2) {
            category = (Feed2) result;
            bindViewModel(category, viewModel);
        }
    }

    @Override
    public final void refreshFeeds() {
        // isAdded is checked first, because getContext is only meaningful while the fragment is
        // attached.
        if (isAdded() && category != null) {
            AppContainer.initialize();
            var context = getContext();
            AppContainer.syncFeeds(category.getAccountType(), context, null, category.getId());
        }
    }

    public final void showCategoryDialog() {
        if (category != null) {
            // The sheet is passed the category title under the id key, not the value of getId.
            String id = category.getTitle();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CATEGORY_ID", id);
            var menuSheet = new CategoryMenuSheet();
            menuSheet.setArguments(bundle);
            menuSheet.show(getChildFragmentManager());
        }
    }
}
