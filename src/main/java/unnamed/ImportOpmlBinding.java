/*
 * Holds the OPML import screen's views: the select-all and deselect-all labels and the included
 * list layout, which gets its own RecyclerProgressBinding. It has no bound variables, so the
 * binding hooks do nothing and never report pending work.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;

/**
 * Binding of the fragment_import_opml layout: its views by id.
 */
public class ImportOpmlBinding extends ViewDataBinding {
    public final MediumTextView deselectAll;
    public final RecyclerProgressBinding listLayout;
    public final MediumTextView selectAll;

    public ImportOpmlBinding(View root) {
        super(0, root, null);
        this.deselectAll = root.findViewById(R.id.deselect_all);
        // The included view is bound with fragment_recycler_content, which is what gives
        // setLoading a progress view to reach through listLayout.
        this.listLayout = (RecyclerProgressBinding) DataBindingUtil.bind(root.findViewById(R.id.list_layout), R.layout.fragment_recycler_content);
        this.selectAll = root.findViewById(R.id.select_all);
        root.setTag(null);
        setRootTag(root);
    }

    /** Shows the list's progress indicator while the OPML file is read. */
    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the list layout.
        listLayout.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
