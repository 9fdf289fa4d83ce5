package unnamed;

import android.view.View;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

public abstract class DragDropViewHolder extends ViewDataBinding {
   public final bl0 binding;
   public boolean dragEnabled;
   public int dragState;
   public final ProgressCircula leftProgress;
   public final ProgressCircula rightProgress;
   public final DragDropSwipeRecyclerView recyclerView;

   public DragDropViewHolder(BindingComponent component, View root, bl0 binding, ProgressCircula leftProgress, ProgressCircula rightProgress, DragDropSwipeRecyclerView recyclerView) {
      super(1, root, component);
      this.binding = binding;
      this.leftProgress = leftProgress;
      this.rightProgress = rightProgress;
      this.recyclerView = recyclerView;
   }

   public abstract void setLoading(boolean loading);

   public abstract void setProgress(int progress);
}
