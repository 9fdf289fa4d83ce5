package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paging onPagesUpdated listeners by kind. Kind 0 (ArticleListFragment5): the first pages after a
 * change of the list's decorations (needsRelayout) are handed to the preloader (first ten articles),
 * and the first pages after a reload (needsReload: filter or sort changed) scroll the list to the top.
 */
public final class LoadStateCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public LoadStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                ArticleListFragment5 fragment = (ArticleListFragment5) target;
                if (!fragment.isAdded() || fragment.adapter == null || fragment.adapter.getItemCount() == 0) {
                    return Unit.INSTANCE;
                }
                if (fragment.needsRelayout && fragment.itemDecoration != null) {
                    fragment.needsRelayout = false;
                    fragment.itemDecoration.submitFirstTen((List) fragment.adapter.getItems());
                }
                if (fragment.needsReload) {
                    fragment.needsReload = false;
                    fragment.binding.content.recyclerView.scrollToPosition(0);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("LoadStateCallback kind " + kind + " is not written");
        }
    }
}
