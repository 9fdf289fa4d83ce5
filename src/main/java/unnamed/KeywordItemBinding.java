/*
 * Binds one keyword row. The constructor maps a root, a text view and a delete button from the
 * layout. executeBindings writes the keyword string into the text view whenever its dirty bits are
 * set, and clears the bits under the object's lock so updates that arrive during a pass are kept.
 * invalidateAll marks the binding dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;

public final class KeywordItemBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_t_MAP;
  public final ImageButton deleteButton;

  public String keyword;
  public final MediumTextView keywordView;

  public long dirtyFlags;

  static {
    VIEW_t_MAP = new SparseIntArray();
    VIEW_t_MAP.put(R.id.delete_keyword_buttons, 2);
  }

  public KeywordItemBinding(View rootView) {
    super(0, rootView, null);
    final Object[] views = mapBindings(rootView, 3, null, VIEW_t_MAP);
    this.deleteButton = (ImageButton) views[2];
    dirtyFlags = -1;
    ((LinearLayoutCompat) views[0]).setTag(null);
    this.keywordView = (MediumTextView) views[1];
    this.keywordView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String keyword = this.keyword;
    // invalidateAll sets bit 0x2, which lies inside mask 0x3, so a full rebind always sets the
    // text; a null keyword is passed on to setText as it is.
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
