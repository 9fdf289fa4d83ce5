/*
 * A data binding for an article screen that switches between a web-view article area and an
 * empty-state layout, depending on whether url is null. The constructor maps the layout's views
 * into fields through VIEW_IDS and then calls invalidateAll. That marks the binding dirty, so the
 * next executeBindings pass reads the dirty bits and sets the two visibilities.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.NestedScrollableHost;
import brisarix.android.rss.reader.views.ObservableWebView;

public final class ArticleViewBinding extends ViewDataBinding {
   public final ObservableWebView articleView;
   public final LinearLayoutCompat contentLayout;
   /**
    * Bit mask of pending changes; it is read and changed only inside synchronized (this) blocks,
    * and 0 means nothing is left to bind.
    */
   public long dirtyFlags;
   public final NestedScrollableHost scrollHost;
   public final ProgressBar progressBar;
   public final SwipeRefreshLayout refreshLayout;
   public String url;

   @Override
   public void executeBindings() {
      long dirty;
      String url;
      // Take the pending bits and clear them in one locked step, so a change marked during binding
      // is kept for the next pass instead of being lost.
      synchronized (this) {
         dirty = dirtyFlags;
         dirtyFlags = 0L;
      }
      url = this.url;
      int vis2 = 0;
      // Bits 1 and 4 drive the visibilities; invalidateAll sets bit 4, so the first pass after it
      // always updates both views.
      long orFlag = dirty & 5L;
      int vis3 = 0;
      boolean hasUrl;
      if (orFlag != 0L) {
         hasUrl = url != null;
         if (orFlag != 0L) {
            if (hasUrl) {
               dirty |= 80L;
            } else {
               dirty |= 40L;
            }
         }
         // 8 is View.GONE and 0 is View.VISIBLE; with url "x", contentLayout gets 8 and scrollHost
         // gets 0, and with a null url the two are swapped.
         int vis = hasUrl ? 8 : 0;
         vis3 = vis;
         vis2 = hasUrl ? 0 : 8;
      }
      // show the article when a url is set, otherwise the empty state
      if ((dirty & 5L) != 0L) {
         scrollHost.setVisibility(vis2);
         contentLayout.setVisibility(vis3);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   /**
    * Maps layout ids to slots 3 to 7 of the array that mapBindings fills; slots 0 to 2 hold the
    * root, the scroll host and the content layout.
    */
   public static final SparseIntArray VIEW_IDS;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.progress_bar, 3);
      VIEW_IDS.put(R.id.pullToRefresh, 4);
      VIEW_IDS.put(R.id.article_view, 5);
      VIEW_IDS.put(R.id.empty_state_image, 6);
      VIEW_IDS.put(R.id.empty_state_message, 7);
   }

   public ArticleViewBinding(View root) {
      super(0, root, null);
      // Eight slots: slots 0 to 2 are read by cast below and their tags cleared, and slots 3 to 7
      // come from VIEW_IDS.
      Object[] ids = ViewDataBinding.mapBindings(root, 8, null, VIEW_IDS);
      ObservableWebView wv = (ObservableWebView) ids[5];
      ImageView iv = (ImageView) ids[6];
      MenuSemiBoldTextView emptyMsg = (MenuSemiBoldTextView) ids[7];
      ProgressBar pb = (ProgressBar) ids[3];
      SwipeRefreshLayout srl = (SwipeRefreshLayout) ids[4];
      articleView = wv;
      progressBar = pb;
      refreshLayout = srl;
      dirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout) ids[0];
      rootLayout.setTag(null);
      NestedScrollableHost host = (NestedScrollableHost) ids[1];
      scrollHost = host;
      host.setTag(null);
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ids[2];
      this.contentLayout = contentLayout;
      contentLayout.setTag(null);
      setRootTag(root);
      // Replaces the all-ones mask set just above with bit 4 and requests a rebind, so the
      // visibilities are applied once the view is ready.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
