package brisarix.android.rss.reader.discover.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import unnamed.ActivityArticleViewBinding;
import unnamed.AppContainer;
import unnamed.ArticleContainer;
import unnamed.ArticleItem;
import unnamed.ArticlePagerAdapter;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.DataBindingUtil;
import unnamed.ItemCallback2;
import unnamed.LifecycleCallbacks;
import unnamed.ViewClickHandler;

/**
 * PreviewArticleActivity's one fragment: the parent its ArticlePreviewFragment pages (ArticlePagerAdapter
 * bookmark type 1, on the child fragment manager) expect, as ArticleViewActivity is for the reader's pages.
 * The toolbar's buttons go to the selected page (ItemCallback2.onSelect), taps on the page come here
 * (ArticleContainer), and the page's menu sheet (PreviewArticleFragment) hands its buttons to
 * BaseFragment.handleActionClick with the previewed FeedArticle.
 */
public class PreviewArticlePagerFragment extends BaseFragment implements View.OnClickListener, ItemCallback2,
        ArticleContainer, LifecycleCallbacks {

    public ActivityArticleViewBinding binding;
    public ArticlePagerAdapter adapter;
    public ViewClickHandler clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ActivityArticleViewBinding) DataBindingUtil.inflate(R.layout.activity_article_view, inflater, container);
        ArticleViewActivity.setUpToolbar(requireContext(), binding, this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setArticleUrls(new ArrayList<>(AppContainer.getInstance().articles.keySet()));
    }

    /** Shows the given article urls, at the activity's KEY_ARTICLE_URL when it is among them. */
    public void setArticleUrls(List<String> urls) {
        adapter = new ArticlePagerAdapter(getChildFragmentManager(), urls, 0, 1, false);
        binding.viewPager.setAdapter(adapter);
        int start = urls.indexOf(requireActivity().getIntent().getStringExtra(PreviewArticleActivity.KEY_ARTICLE_URL));
        if (start > 0) {
            binding.viewPager.setCurrentItem(start, false);
        }
    }

    /** Every toolbar button, back included, goes to the selected page's onButtonClick. */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.handle(v);
        }
    }

    @Override
    public ArticleContainer getHolder() {
        return this;
    }

    @Override
    public void onSelect(ViewClickHandler listener) {
        this.clickListener = listener;
    }

    /** The mode button's icon; a snackbar only when animate. */
    @Override
    public void setSelected(int mode, boolean animate) {
        ArticleViewActivity.setSelected((BaseActivity) requireActivity(), binding, mode, animate);
    }

    /** The reader's stored-article callbacks; a preview page calls none of them. */
    @Override
    public void onItemChanged(ArticleItem articleItem, int position) {
    }

    @Override
    public void onItemClick(ArticleItem articleItem, int position) {
    }

    @Override
    public void onItemDragged(ArticleItem articleItem, int position) {
    }

    /** The page's scroll slides the toolbar. */
    @Override
    public void onItemRangeMoved(int fromPos, int toPos) {
        ArticleViewActivity.onItemRangeMoved(binding, fromPos, toPos);
    }

    @Override
    public void onToolbarTap() {
        ArticleViewActivity.onToolbarTap((BaseActivity) requireActivity());
    }

    @Override
    public void toggleToolbar() {
        ArticleViewActivity.toggleToolbar(binding);
    }

    /** The image viewer on the tapped image. */
    @Override
    public void showImages(String currentUrl) {
        ArticleViewActivity.showImages(requireContext(), currentUrl);
    }

    /** A new look from the fonts sheet: the toolbar's colours, and the pages again at the same place. */
    @Override
    public void onThemeChanged() {
        ArticleViewActivity.applyTheme((BaseActivity) requireActivity(), binding);
        int currentIndex = binding.viewPager.getCurrentItem();
        adapter = new ArticlePagerAdapter(getChildFragmentManager(), adapter.articleUrls, 0, 1, false);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onThemeReset() {
    }

    @Override
    public void onReaderReady() {
    }
}
