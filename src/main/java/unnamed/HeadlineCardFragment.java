/*
 * Shows one headline as a card: onCreateView inflates the binding and keeps it in
 * headlineCardBinding, which onViewCreated then needs for the click listener. onViewCreated reads
 * the headline id from the arguments and watches that article through LiveData tied to the view's
 * lifecycle owner, so observation stops when the view is destroyed.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class HeadlineCardFragment extends androidx.fragment.app.Fragment {

    public HeadlineCardBinding headlineCardBinding;
    public FeedArticleItem headlineViewModelStore;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int sdkInt = HeadlineCardBinding.sdkInt;
        headlineCardBinding = (HeadlineCardBinding) BindingInflater.inflate(brisarix.android.rss.reader.R.layout.fragment_headline_card, layoutInflater, null);
        return headlineCardBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        headlineCardBinding.root.setOnClickListener(new ActionClickListener(this, 11));
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key gives a null id.
        String headlineId = requireArguments().getString("KEY_HEADLINE_ID");
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleSearchViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default provider prefix plus the class name, so repeated lookups in
            // this fragment's store return the same instance.
            ArticleSearchViewModel viewModel = (ArticleSearchViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            PaletteQuantizer repository = AppContainer.getInstance().articleRepository;
            // Observes the headline article, reloading when any of these tables change
            repository.database.getInvalidationTracker()
                    .createLiveData(new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                            "instapaper_articles"}, true, new ArticleQuery(repository, headlineId, 0))
                    .observe(getViewLifecycleOwner(), new ResultObserver(this, 22));
            return;
        }
        // Reached only when the class has no qualified name, which Kotlin reflection reports for
        // local and anonymous classes.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

}
