package unnamed;

import android.view.View;

/** The footer row of SwipeCategoryAdapter (layout footer): it can't be swiped or pressed and shows no article. */
public final class FooterViewHolder extends SwipeViewHolder {

    public FooterViewHolder(View itemView, boolean swipeable, boolean pressable, boolean reverseSwipe,
                            boolean hapticFeedback, ArticleMeta appearance) {
        super(itemView, swipeable, pressable, reverseSwipe, hapticFeedback, appearance);
    }
}
