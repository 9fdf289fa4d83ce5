/*
 * Fragment that previews one FeedArticle from its arguments and forwards button clicks to the
 * parent fragment. onViewCreated sets the binding's article and two visibility flags, then routes
 * four buttons to onClick. onClick hands the clicked view id and the article to the listener and
 * then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreviewArticleFragment extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    public static final int REQUEST_CODE = 0;
    public PreviewArticleViewBinding binding;
    public FeedArticle article;

    @Override
    public final String getFragmentTag() {
        return "pa2";
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final Object obtainListener() {
        androidx.fragment.app.Fragment fragmentHolder = getParentFragment();
        // A parent that is missing or is not a BaseFragment yields null.
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreviewArticleViewBinding previewArticleViewBinding = (PreviewArticleViewBinding) BindingInflater.inflate(brisarix.android.rss.reader.R.layout.bs_preview_article_view_menu, inflater, container);
        this.binding = previewArticleViewBinding;
        return previewArticleViewBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments bundle, getArguments() is null and this line throws; a missing key
        // leaves the article null.
        FeedArticle feedArticle = (FeedArticle) getArguments().getSerializable("KEY_PREVIEW_ARTICLE");
        this.article = feedArticle;
        PreviewArticleViewBinding articleBinding = this.binding;
        articleBinding.article = feedArticle;
        // Each field change sets its own dirty bit under the binding's lock before rebinding: 2
        // for the article, 4 for the browser option, 1 for the share option.
        synchronized (articleBinding) {
            articleBinding.dirtyFlags |= 2;
        }
        articleBinding.executeBindings();
        articleBinding.requestRebind();
        PreviewArticleViewBinding browserBinding = this.binding;
        // The open-in-browser option follows hasPocketAccessToken, and the share option below
        // follows hasInstapaperAccessToken.
        browserBinding.showOpenInBrowser = AppHelpers2.hasPocketAccessToken(view.getContext());
        synchronized (browserBinding) {
            browserBinding.dirtyFlags |= 4;
        }
        browserBinding.executeBindings();
        browserBinding.requestRebind();
        PreviewArticleViewBinding shareBinding = this.binding;
        shareBinding.showShare = DataStoreUtils.hasInstapaperAccessToken(view.getContext());
        synchronized (shareBinding) {
            shareBinding.dirtyFlags |= 1;
        }
        shareBinding.executeBindings();
        shareBinding.requestRebind();
        this.binding.openInBrowserButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.binding.markReadButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Clicks from close_button are not forwarded, and a null listener forwards nothing. Every
        // click dismisses.
        if (view.getId() != brisarix.android.rss.reader.R.id.close_button) {
            Object obj = this.listener;
            if (obj != null) {
                ((BaseFragment) obj).handleActionClick(new DialogResult(view.getId(), this.article));
            }
        }
        dismiss();
    }
}
