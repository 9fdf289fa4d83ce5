/*
 * View holder type with VIEW_TYPE 0 and no behavior beyond ItemViewHolder.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends ItemViewHolder {
   public static final int VIEW_TYPE = 0;

   public PlaceholderViewHolder(View itemView) {
      super(itemView);
   }
}
