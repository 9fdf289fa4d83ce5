package unnamed;

/**
 * R8's merged (target, kind) callback used by many screens (scroll, chip, activity-result and row
 * callbacks). Only the carrier part is here: the target and the kind. RecyclerAdapter's grouping
 * rows (kind 27: CheckBoxItemViewHolder reads the adapter back from target) and BackgroundTask
 * (payload whose target is the fragment) need nothing more; the other kinds' interfaces are to be
 * added by their screens' owners.
 */
public class ClickAction implements ImageLoader, brisarix.android.rss.reader.views.ObservableWebView.OnScrollChangeListener,
        com.addisonelliott.segmentedbutton.SegmentedButtonGroup.OnPositionChangedListener,
        ItemClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 11 (the image viewer of ArticleViewActivity): loads the image URL with Glide. */
    @Override
    public void loadImage(android.widget.ImageView view, Object url) {
        com.bumptech.glide.Glide.with(view.getContext()).load((String) url).into(view);
    }

    /**
     * Kind 0 (ArticleViewFragment's web view): passes the new and old vertical scroll positions
     * to the reader screen, which slides its toolbar along.
     */
    @Override
    public void onScrollChange(android.webkit.WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ArticleViewFragment fragment = (ArticleViewFragment) target;
        if (fragment.listener != null) {
            fragment.listener.onItemRangeMoved(scrollY, oldScrollY);
        }
    }

    /**
     * Kind 25 (KeywordFilterFragment's blocked/allowed control): the chosen position becomes the
     * feed's keyword filter mode (0 blocked keywords, 1 allowed keywords).
     */
    @Override
    public void onPositionChanged(int position) {
        switch (kind) {
            case 25: {
                KeywordFilterFragment fragment = (KeywordFilterFragment) target;
                if (fragment.isAdded() && fragment.feed != null) {
                    fragment.feed.setKeywordFilter(position);
                }
                return;
            }
            default:
                throw new IllegalStateException("ClickAction kind " + kind + " has no position change");
        }
    }

    /**
     * Chip clicks of the article lists. Kind 1 (BaseChipFragment) and 28 (ArticleListFragment4, the
     * home tab chips): the clicked chip becomes the selected one and the list loads again for it.
     */
    @Override
    public void onItemClick(int position, android.view.View view, Object item) {
        switch (kind) {
            case 1: {
                BaseChipFragment fragment = (BaseChipFragment) target;
                if (!fragment.isAdded() || item == fragment.selectedChip) {
                    return;
                }
                fragment.selectedChip = (ItemState) item;
                fragment.chipAdapter.setSelectedChip((SelectableChip) item);
                fragment.loadArticles(fragment.filterMode, fragment.sortOrder);
                return;
            }
            case 28: {
                ArticleListFragment4 fragment = (ArticleListFragment4) target;
                if (!fragment.isAdded() || item == fragment.selectedChip) {
                    return;
                }
                fragment.selectedChip = (ChipEntry) item;
                fragment.chipAdapter.setSelectedChip((ChipEntry) item);
                fragment.loadArticles(fragment.filterMode, fragment.sortOrder);
                return;
            }
            default:
                throw new IllegalStateException("ClickAction kind " + kind + " has no item click");
        }
    }
}
