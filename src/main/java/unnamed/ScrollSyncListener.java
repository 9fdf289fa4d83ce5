package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener with two modes, chosen by constructor. Mode 0 keeps a calendar's month label in
 * step with its months list; mode 1 preloads visible articles once scrolling stops.
 */
public final class ScrollSyncListener extends RecyclerScrollListener {
    public final int mode;
    public final Object adapter;
    public final Object source;

    public ScrollSyncListener(final CalendarFragment fragmentFeedBinding, final com.google.android.material.datepicker.e dateHeaderAdapter) {
        super();
        this.mode = 0;
        this.source = fragmentFeedBinding;
        this.adapter = dateHeaderAdapter;
    }


    public ScrollSyncListener(final ItemListProvider controller) {
        super();
        this.mode = 1;
        // Mode 1 creates and owns its own adapter for preloading.
        this.adapter = new ArticleAdapter();
        this.source = controller;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        switch (this.mode) {
            case 0: {
                final com.google.android.material.datepicker.e dateHeaderAdapter = (com.google.android.material.datepicker.e) this.adapter;
                final CalendarFragment fragmentFeedBinding = (CalendarFragment) this.source;
                final RecyclerView monthsRecycler = fragmentFeedBinding.monthsRecycler;
                int position;
                if (dx < 0) {
                    position = ((LinearLayoutManager) monthsRecycler.getLayoutManager()).X0();
                }
                else {
                    position = ((LinearLayoutManager) monthsRecycler.getLayoutManager()).Y0();
                }
                // Without a snap helper the current month follows every scroll. With one it is set
                // only when scrolling settles.
                if (fragmentFeedBinding.snapHelper == null) {
                    fragmentFeedBinding.currentMonth = dateHeaderAdapter.r(position);
                }
                fragmentFeedBinding.monthLabel.setText(dateHeaderAdapter.r(position).c());
                fragmentFeedBinding.onPageShown(position);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Preloads at most the first 10 items, fewer for a shorter list. An empty list preloads an
     * empty list.
     */
    public void submitFirstTen(final List<ArticleItem> list) {
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (final ArticleItem articleItem : list) {
            list2.add(articleItem);
            if (list2.size() == 10) {
                break;
            }
        }
        ((ArticleAdapter) this.adapter).preload((List)list2);
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        switch (this.mode) {
            case 0: {
                final com.google.android.material.datepicker.e dateHeaderAdapter = (com.google.android.material.datepicker.e) this.adapter;
                final CalendarFragment fragmentFeedBinding = (CalendarFragment) this.source;
                // State 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    final ItemSnapper snapHelper = fragmentFeedBinding.snapHelper;
                    if (snapHelper != null) {
                        final View snapView = snapHelper.findSnapView((LinearLayoutManager) fragmentFeedBinding.monthsRecycler.getLayoutManager());
                        if (snapView != null) {
                            final ItemViewHolder viewHolder = RecyclerView.L(snapView);
                            int adapterPositionInRecyclerView;
                            if (viewHolder != null) {
                                adapterPositionInRecyclerView = viewHolder.getAdapterPositionInRecyclerView();
                            }
                            else {
                                // -1 means no adapter position. Then the month is left unchanged,
                                // but onPagerSettled still runs.
                                adapterPositionInRecyclerView = -1;
                            }
                            if (adapterPositionInRecyclerView != -1) {
                                fragmentFeedBinding.currentMonth = dateHeaderAdapter.r(adapterPositionInRecyclerView);
                                fragmentFeedBinding.monthLabel.setText(dateHeaderAdapter.r(adapterPositionInRecyclerView).c());
                                fragmentFeedBinding.onPageShown(adapterPositionInRecyclerView);
                            }
                        }
                        fragmentFeedBinding.onPagerSettled();
                    }
                }
                return;
            }
            default:
                // Preloading runs only on idle and only for linear layout managers.
                if (newState == 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    final int first = layoutManager.X0();
                    final int last = layoutManager.Y0();
                    final List items = ((ItemListProvider) this.source).getItems();
                    if (items != null && items.size() != 0) {
                        // The copy fixes the item list, so the bounds check and subList see the
                        // same contents.
                        final ArrayList copy = new ArrayList<>(items);
                        // The check keeps subList from throwing when the list is shorter than the
                        // visible positions.
                        if (first >= 0 && last < copy.size()) {
                            final List visible = copy.subList(first, last);
                            ((ArticleAdapter) this.adapter).preload(visible);
                        }
                    }
                }
                return;
        }
    }
}
