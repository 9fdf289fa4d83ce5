package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/**
 * A source row (its name and a delete button), the second row kind of ClickTextBinder; it binds like
 * KeywordItemBinding: keyword is the shown text, bit 1 marks it changed.
 */
public final class SourceItemBinding extends ViewDataBinding {
  public final ImageButton deleteButton;
  public final TextView keywordView;

  public String keyword;

  public long dirtyFlags;

  public SourceItemBinding(View rootView) {
    super(0, rootView, null);
    this.deleteButton = rootView.findViewById(R.id.delete_keyword_buttons);
    this.keywordView = rootView.findViewById(R.id.source_text);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.keywordView, keyword);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
