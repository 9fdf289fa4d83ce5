package brisarix.android.rss.reader.discover.preview;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import unnamed.ActivityArticleViewBinding;
import unnamed.AppContainer;
import unnamed.ArticleAdapter;
import unnamed.ArticleContainer;
import unnamed.ArticleItem;
import unnamed.ArticlePagerAdapter;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ClickAction;
import unnamed.DataBindingUtil;
import unnamed.DialogHandle;
import unnamed.ImageViewer;
import unnamed.ItemCallback2;
import unnamed.LifecycleCallbacks;
import unnamed.Navigator;
import unnamed.ReaderSettings;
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
        binding.backButton.setOnClickListener(this);
        binding.overflowButton.setOnClickListener(this);
        binding.fontButton.setOnClickListener(this);
        binding.switchModeButton.setOnClickListener(this);
        TooltipCompat.setTooltipText(binding.backButton, getString(R.string.back));
        TooltipCompat.setTooltipText(binding.overflowButton, getString(R.string.overflow_menu));
        TooltipCompat.setTooltipText(binding.fontButton, getString(R.string.adjust_fonts_button));
        TooltipCompat.setTooltipText(binding.switchModeButton, getString(R.string.switch_view_mode));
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

    /** The mode button's icon, as ArticleViewActivity.setSelected; a snackbar only when animate. */
    @Override
    public void setSelected(int mode, boolean animate) {
        int[] icons = {R.drawable.round_short_text_black_24, R.drawable.round_format_size_black_24,
                R.drawable.outline_web_black_24, R.drawable.round_view_headline_black_24};
        int[] messages = {R.string.showing_full_story, R.string.showing_summary, R.string.showing_text_only,
                R.string.showing_web_view};
        if (mode < 0 || mode > 3) {
            return;
        }
        binding.switchModeButton.setImageResource(icons[mode]);
        if (animate) {
            ((BaseActivity) requireActivity()).showSnackbarSafe(getString(messages[mode]));
        }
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

    /** The page's scroll slides the toolbar, as in ArticleViewActivity.onItemRangeMoved. */
    @Override
    public void onItemRangeMoved(int fromPos, int toPos) {
        float y;
        if (fromPos > toPos) {
            y = Math.min(binding.toolbar.getHeight(), binding.toolbar.getTranslationY() + (fromPos - toPos));
        } else {
            y = Math.max(0, binding.toolbar.getTranslationY() - (toPos - fromPos));
        }
        if (fromPos == 0 && y > 0) {
            binding.toolbar.animate().translationY(0).start();
        } else {
            binding.toolbar.setTranslationY(y);
        }
    }

    @Override
    public void onToolbarTap() {
        BaseActivity activity = (BaseActivity) requireActivity();
        if (!ReaderSettings.hideStatusBar) {
            activity.toggleNavigationBar();
        } else if (activity.insetsApplied) {
            activity.resetSystemBars();
        } else {
            activity.applyLightSystemBars();
        }
    }

    @Override
    public void toggleToolbar() {
        if (binding.toolbar.getTranslationY() == binding.toolbar.getHeight()) {
            binding.toolbar.animate().translationY(0).start();
        } else {
            binding.toolbar.animate().translationY(binding.toolbar.getHeight()).start();
        }
    }

    /** The image viewer on the tapped image, as ArticleViewActivity.showImages. */
    @Override
    public void showImages(String currentUrl) {
        if (Navigator.openInApp(requireContext(), Uri.parse(currentUrl))) {
            return;
        }
        List<String> urls = new ArrayList<>();
        urls.add(currentUrl);
        ImageViewer viewer = new ImageViewer(requireContext(), new ArticleAdapter(urls, new ClickAction(this, 11)));
        if (!urls.isEmpty()) {
            viewer.visible = true;
            ((DialogHandle) viewer.dialog).show();
        } else {
            Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
    }

    /** A new look from the fonts sheet: the toolbar's colours, and the pages again at the same place. */
    @Override
    public void onThemeChanged() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setTheme(ReaderSettings.appTheme.styleResourceId);
        activity.setNavigationBarColorAdaptive(ReaderSettings.appTheme.navigationBarColor);
        if (!ReaderSettings.hideStatusBar) {
            activity.applyTransparentSystemBars();
        }
        binding.toolbar.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
        binding.paddedView.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
        ArticleViewActivity.tintChildren(binding.toolbar);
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
