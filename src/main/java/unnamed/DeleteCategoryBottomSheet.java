/*
 * Bottom sheet that asks the user to confirm deleting a category. onCreateView inflates the layout
 * and keeps its binding, and onViewCreated then wires both buttons to this class. It reads the
 * category id and account type from the arguments and, when an id is present, observes
 * FeedQueryHolder.loadCategory through a ResultObserver. A confirm click forwards a DialogResult
 * to the parent BaseFragment, and every click closes the sheet.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class DeleteCategoryBottomSheet extends ListenerFragment< BaseFragment > implements View.OnClickListener {
    public static final int ACCOUNT_TYPE_NONE = 0;
    public CategoryDeleteBinding binding;
    public Feed2 callbacks;

    @Override
    public final String getFragmentTag() {
        return "ne0";
    }

    /**
     * Returns the parent fragment when it is a BaseFragment, and null in every other case.
     */
    @Override
    public final Object obtainListener() {
        androidx.fragment.app.Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return (BaseFragment) parent;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CategoryDeleteBinding categoryDeleteBinding = (CategoryDeleteBinding) BindingInflater.inflate(R.layout.bs_delete_category, layoutInflater, viewGroup);
        // Kept in a field because onViewCreated reads both buttons from it, and the fragment
        // lifecycle runs onCreateView before it.
        this.binding = categoryDeleteBinding;
        return categoryDeleteBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.confirmButton.setOnClickListener(this);
        this.binding.cancelButton.setOnClickListener(this);
        String string = requireArguments().getString("KEY_CATEGORY_ID");
        // getInt returns 0 when the key is absent, which equals ACCOUNT_TYPE_NONE.
        int accountType = requireArguments().getInt("KEY_ACCOUNT_TYPE");
        // Without a category id nothing is loaded, but the two buttons are still wired.
        if (string != null) {
            androidx.lifecycle.ViewModelStore storeOwner = getViewModelStore();
            ViewModelProvider.Factory feedQueryHolder = getDefaultViewModelProviderFactory();
            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
            ViewModelProvider store = new ViewModelProvider(storeOwner, feedQueryHolder, creationExtras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(FeedQueryHolder.class);
            String name = modelClass.getQualifiedName();
            // The key uses ViewModelProvider's default-key prefix plus the class name, so it
            // resolves the same FeedQueryHolder a plain get by class would; the observer is tied
            // to the view lifecycle, not the fragment.
            if (name != null) {
                ((FeedQueryHolder) store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass)).loadCategory(accountType, string).observe(getViewLifecycleOwner(), new ResultObserver(this, 16));
                return;
            }
            // Reached only when the Kotlin class reports no qualified name.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.confirm_cat_delete_button) {
            Object obj = this.listener;
            if (obj != null) {
                BaseFragment baseFragment = (BaseFragment) obj;
                baseFragment.handleActionClick(new DialogResult(view.getId(), this.callbacks));
            }
        }
        dismiss();
    }
}
