package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a list the swipe callback (SwipeDragCallback) handles: RecyclerView's view holder. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
