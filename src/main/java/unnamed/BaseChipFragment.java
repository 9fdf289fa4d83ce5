/*
 * Adds a horizontal row of selectable chips above an article list and routes every list-level
 * action through the chosen chip. setupRecyclerView builds the chip adapter from loadChipItems,
 * preselects the first chip and wires chip clicks to a ClickAction. Later calls to getArticleList,
 * createArticleIntent, restoreState, markAllRead and loadArticles pass selectedChip to an abstract
 * hook that a subclass supplies. Because every hook reads that field, setupRecyclerView has to run
 * before them for a chip to be set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseChipFragment<M extends Article, C extends ItemState & SelectableChip> extends ArticleListFragment5<M> {

    /**
     * Null until setupRecyclerView finds at least one chip, and it stays null for
     * FavoritesFragment, which skips chip setup.
     */
    public C selectedChip;
    public CategoryChipAdapter chipAdapter;

    @Override
    public final void setupRecyclerView() {
        super.setupRecyclerView();

        // Favorites get the base list only, with no chip row and no chip adapter, so chipAdapter
        // also stays null.
        if (this instanceof FavoritesFragment) return;

        final ArrayList<C> chipItemList = loadChipItems();
        // The adapter receives its own list, separate from the one loadChipItems returned.
        final ArrayList<C> distinctChips = new ArrayList<>(chipItemList);
        // An empty chip list leaves selectedChip null, and the hooks below are then called with a
        // null chip.
        if (!distinctChips.isEmpty()) selectedChip = distinctChips.get(0);
        chipAdapter = new CategoryChipAdapter(requireContext(), distinctChips);
        // Must follow the preselection above so that the adapter highlights the same chip that the
        // list is built from.
        chipAdapter.setSelectedChip(selectedChip);
        chipAdapter.selectionListener = new ClickAction(this, 1);
        chipAdapter.refresh();

        requireContext();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.chipRecyclerView.setLayoutManager(linearLayoutManager);
        binding.chipRecyclerView.setAdapter(chipAdapter);
    }


    @Override
    public final List<M> getArticleList() {
        // The stored view type and sort order are read on each call, so a changed preference
        // applies on the next reload.
        return buildChipList(getStoredViewType(), getStoredSortOrder(), selectedChip);
    }

    @Override
    public final Intent createArticleIntent(Article article, int offset, int count) {
        // The cast to M is erased to Article at runtime, so no type check happens at this point.
        return buildIntent((M) article, selectedChip, offset, count);
    }


    @Override
    public final void restoreState(int requestCode, int resultCode, Bundle extras) {
        // A fake chip is reported the same way as having no chip, with a null id. A real chip
        // passes its getId().
        String chipId = (selectedChip == null || selectedChip.isFakeChip()) ? null : selectedChip.getId();
        handleChipResult(requestCode, resultCode, extras, chipId);
    }

    @Override
    public final void markAllRead() {
        // With a fake chip, the work is posted to the handler as a TaskDispatcher in mode 2.
        // Otherwise onChipChosen gets the chip, which can be null.
        if (selectedChip != null && selectedChip.isFakeChip()) {
            postToHandler(new TaskDispatcher(this, 2));
        } else {
            onChipChosen(selectedChip);
        }
    }

    @Override
    public final void loadArticles(int articleId, int chipId) {
        onChipUpdated(articleId, chipId, selectedChip);
    }


    public abstract ArrayList<C> loadChipItems();

    public abstract List<M> buildChipList(int viewType, int sortOrder, C chip);

    public abstract Intent buildIntent(M article, C chip, int offset, int count);

    public abstract void handleChipResult(int requestCode, int resultCode, Bundle extras, String chipId);

    public abstract void onChipChosen(C chip);

    public abstract void onChipUpdated(int articleId, int chipId, C chip);
}
