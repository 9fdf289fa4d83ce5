/*
 * An abstract data-binding holder for a drag-and-drop list screen. It keeps the included empty
 * view, two circular progress views and the swipe recycler view, and leaves the loading and
 * progress setters to subclasses.
 */
package unnamed;

import android.view.View;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

public abstract class DragDropViewHolder extends ViewDataBinding {
   /**
    * All three binding fields are set from the one constructor argument, so they always point to
    * the same object.
    */
   public final EmptyViewBinding binding;
   /** The included empty view (the same binding as {@link #binding}). */
   public final EmptyViewBinding emptyView;
   /** The same empty view as {@link #binding}, under the name the article lists use. */
   public final EmptyViewBinding emptyState;
   /**
    * Declared here but never written by this class.
    */
   public boolean loading;
   public int progress;
   public boolean dragEnabled;
   public int dragState;
   public final ProgressCircula leftProgress;
   public final ProgressCircula rightProgress;
   public final DragDropSwipeRecyclerView recyclerView;

   public DragDropViewHolder(BindingComponent component, View root, EmptyViewBinding binding, ProgressCircula leftProgress, ProgressCircula rightProgress, DragDropSwipeRecyclerView recyclerView) {
      super(1, root, component);
      this.binding = binding;
      this.emptyView = binding;
      this.emptyState = binding;
      this.leftProgress = leftProgress;
      this.rightProgress = rightProgress;
      this.recyclerView = recyclerView;
   }

   public abstract void setLoading(boolean loading);

   public abstract void setProgress(int progress);
}
