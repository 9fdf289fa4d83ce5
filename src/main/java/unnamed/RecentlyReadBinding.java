package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.RegularTextView;

/**
 * Binding of the fragment_recently_read layout (the home screen's recently read section): its
 * views by id. itemCount (dirty bit 0x10) is the number of rows the adapter holds; with none and
 * nothing loading, the empty text shows instead of the list.
 */
public class RecentlyReadBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RegularTextView emptyText;
    public final ProgressBar loading;
    public boolean isLoading;
    public int itemCount;
    public long dirtyFlags;

    public RecentlyReadBinding(View root) {
        super(0, root, null);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.loading = root.findViewById(R.id.progress_bar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x11L) != 0) {
            loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(itemCount > 0 ? View.VISIBLE : View.INVISIBLE);
            emptyText.setVisibility(!isLoading && itemCount == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x11L;
        }
        requestRebind();
    }
}
