/*
 * Abstract scroll listener whose two callbacks do nothing, so subclasses override only what they
 * need.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public void onScrolled(RecyclerView recyclerView, int i, int j) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }
}
