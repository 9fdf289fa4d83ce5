/*
 * Looks up the new-category layout's views once, in the constructor, and keeps them in final
 * fields; no variables are bound, so the binding hooks below do no work.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularEditText;

/**
 * Binding of the bs_new_category layout: its views by id.
 */
public class NewCategoryBinding extends ViewDataBinding {
    public final PlumaButton addCategoryButton;
    public final LinearLayout idleView;
    public final RegularEditText nameInput;
    public final ProgressBar progressView;
    public final RecyclerView topicsList;

    public NewCategoryBinding(View root) {
        super(0, root, null);
        // Each field comes from a lookup by id in root's own tree; if the inflated layout lacks
        // one of these ids, findViewById returns null and that field stays null.
        this.addCategoryButton = root.findViewById(R.id.add_category_button);
        this.idleView = root.findViewById(R.id.idle_view);
        this.nameInput = root.findViewById(R.id.name_input);
        this.progressView = root.findViewById(R.id.progress_view);
        this.topicsList = root.findViewById(R.id.topics_list);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing here is bound to data, so no bindings are ever pending; executeBindings and
        // invalidateAll have nothing to refresh for the same reason.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
