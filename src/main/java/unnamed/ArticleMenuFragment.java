/*
 * Shows an article menu as a fragment whose nine action buttons report to the parent fragment.
 * onCreateView inflates the menu layout and stores the binding, which onViewCreated and onClick
 * both use, so it must run before either of them. onViewCreated starts an article search when the
 * arguments carry KEY_ARTICLE_ID, sets two binding flags from token checks, and makes this
 * fragment the click listener of every button. A click on anything but close_button is forwarded
 * to the parent as a DialogResult holding the view id and articleRef, and each click ends with
 * dismiss().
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

public class ArticleMenuFragment extends ListenerFragment<BaseFragment> implements View.OnClickListener {
    public ArticleMenuBinding2 binding;
    public Article articleRef;

    @Override
    public final String getFragmentTag() {
        return "re";
    }

    @Override
    public final Object obtainListener() {
        // The listener is the parent fragment only when it is a BaseFragment; otherwise null comes
        // back, and onClick skips forwarding when its listener is null.
        androidx.fragment.app.Fragment holder = getParentFragment();
        if (holder instanceof BaseFragment) {
            return (BaseFragment) holder;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        // The assignment inside the return stores the binding before its root view is handed back.
        return (this.binding = (ArticleMenuBinding2) BindingUtils.inflate(brisarix.android.rss.reader.R.layout.bs_article_view_menu, layoutInflater, viewGroup)).getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final String string = this.getArguments().getString("KEY_ARTICLE_ID");
        if (string != null) {
            androidx.lifecycle.ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
            final KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleSearchViewModel.class);
            final String qualifiedName = modelClass.getQualifiedName();
            // getQualifiedName is null only for local or anonymous classes; returning here would
            // also skip the flag and click-listener setup below.
            if (qualifiedName == null) {
                ErrorLog.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key is built in the form of ViewModelProvider's default key, the prefix followed
            // by the qualified class name.
            final ArticleSearchViewModel articleSearchViewModel = (ArticleSearchViewModel) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            ArticleSearchViewModel.searchArticles(string).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 12));
        }
        final ArticleMenuBinding2 articleMenuBinding = this.binding;
        articleMenuBinding.setIsRead(AppHelpers2.hasPocketAccessToken(view.getContext()));
        final ArticleMenuBinding2 articleMenuBinding2 = this.binding;
        articleMenuBinding2.setIsFavorite(DataStoreUtils.hasInstapaperAccessToken(view.getContext()));
        // All nine buttons share this fragment as listener, so onClick tells them apart only by
        // view id.
        this.binding.readLaterButton.setOnClickListener(this);
        this.binding.favoriteButton.setOnClickListener(this);
        this.binding.openInBrowserButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        this.binding.instapaperButton.setOnClickListener(this);
        this.binding.pocketButton.setOnClickListener(this);
        this.binding.playButton.setOnClickListener(this);
        this.binding.playNextButton.setOnClickListener(this);
        this.binding.addToPlaylistButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() != brisarix.android.rss.reader.R.id.close_button) {
            final BaseFragment baseFragment = (BaseFragment) this.listener;
            if (baseFragment != null) {
                baseFragment.handleActionClick(new DialogResult(view.getId(), this.articleRef));
            }
        }
        this.dismiss();
    }
}
