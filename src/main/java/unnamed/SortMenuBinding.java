package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brisarix.android.rss.reader.views.PlumaButton;

/**
 * The bs_stories_sort_menu binding as the sort sheet sees it: the radio group, its four options
 * in order (date ascending/descending, feed ascending/descending) and the apply button.
 * {@link SortOptionsBinding} maps the views and fills these in.
 */
public abstract class SortMenuBinding extends DataBinding {
    public RadioGroup sortGroup;
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public RadioButton fourthOption;
    public PlumaButton applyButton;

    protected SortMenuBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
