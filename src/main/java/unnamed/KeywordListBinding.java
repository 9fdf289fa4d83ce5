package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Binding of fragment_keyword_list (KeywordListFragment): itemCount (dirty bit 1) shows the empty
 * text while there are no keywords.
 */
public final class KeywordListBinding extends ViewDataBinding {
    public final RecyclerView keywordsRecycler;
    public final EditText keywordInput;
    public final View addButton;
    public final View emptyText;
    public int itemCount;
    public long dirtyFlags;

    public KeywordListBinding(View root) {
        super(0, root, null);
        this.keywordsRecycler = root.findViewById(R.id.keywords_recycler);
        this.keywordInput = root.findViewById(R.id.keyword_input);
        this.addButton = root.findViewById(R.id.add_button);
        this.emptyText = root.findViewById(R.id.empty_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static KeywordListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new KeywordListBinding(inflater.inflate(R.layout.fragment_keyword_list, parent, false));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            emptyText.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
