package unnamed;

import android.view.View;
import android.widget.RadioButton;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RegularTextView;

/**
 * Binding of the item_grouping_option layout: a grouping option row (title, subtitle) whose radio
 * button is the row's check control.
 */
public class GroupingOptionBinding extends CheckBoxItemBinding {
    public final MediumTextView title;
    public final RegularTextView subtitle;

    public GroupingOptionBinding(View root) {
        super(root, (RadioButton) root.findViewById(R.id.radio));
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
