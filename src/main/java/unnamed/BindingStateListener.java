/*
 * Pushes one article's display state into a row binding when the row is bound. The constructor
 * stores the binding plus its own selected and expanded flags. onBind first runs the base bind. It
 * then writes four values into the binding, each followed by a dirty bit, a change notice and a
 * rebind request, and sets expansion. It ends by executing pending bindings.
 */
package unnamed;

import android.view.View;

public final class BindingStateListener extends ArticleBinder {

    public final ArticleItemBinding state;
    public final boolean expanded;
    public final boolean selected;

    public BindingStateListener(
            ArticleItemBinding holder,
            boolean selectable,
            boolean expandable,
            boolean selected,
            boolean expanded,
            ArticleMeta meta) {
        super(holder.root, true, true, selectable, expandable, meta);

        this.state = holder;
        this.expanded = expanded;
        this.selected = selected;
    }

    @Override
    public final void onBind(ArticleItem article, boolean selected,
                             boolean expanded, View fragment, View holder) {

        super.onBind(article, selected, expanded, fragment, holder);

        final ArticleItemBinding state = this.state;

        state.selected = selected;
        // The bit is OR-ed in while holding the binding's monitor, so it cannot interleave with
        // other code that changes dirtyFlags under the same lock.
        synchronized (state) {
            state.dirtyFlags |= 4L;
        }
        state.notifyChange();
        state.requestRebind();

        state.article = (Article) article;
        synchronized (state) {
            state.dirtyFlags |= 0x20L;
        }
        state.notifyChange();
        state.requestRebind();

        state.showPreviewImage = this.showPreviewImage;
        synchronized (state) {
            state.dirtyFlags |= 8L;
        }
        state.notifyChange();
        state.requestRebind();

        // compact takes the flag given to the constructor, while state.selected above takes the
        // onBind argument.
        state.compact = this.selected;
        synchronized (state) {
            state.dirtyFlags |= 1L;
        }
        state.notifyChange();
        state.requestRebind();

        state.setExpanded(this.expanded);

        // Runs the bindings queued by the calls above before onBind returns.
        state.executePendingBindings();
    }
}
