/*
 * An abstract binding that holds the swipe-refresh layout and the linear layout inside it; it
 * passes 0 as the first superclass argument and leaves refresh to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {

  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayoutCompat linearLayout;

  public SwipeRefreshBinding(DataBindingComponent _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefresh, LinearLayoutCompat linearLayout) {
    super(0, _root, _bindingComponent);
    this.swipeRefresh = swipeRefresh;
    this.linearLayout = linearLayout;
  }

  public abstract void refresh();
}
