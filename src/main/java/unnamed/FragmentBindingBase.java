package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hmomeni.progresscircula.ProgressCircula;

/**
 * Base of the fragment_recycler_content bindings: a list with a progress indicator and an empty
 * view, driven by the item count and the loading flag.
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
    public final EmptyViewBinding emptyViewBinding;
    public final ProgressCircula progress;
    public final RecyclerView rv;
    public final RelativeLayout emptyView;

    /** Number of items in the list; the empty view shows when it is 0 and nothing loads. */
    public int count;
    public boolean loading;

    protected FragmentBindingBase(DataBindingComponent component, View root, EmptyViewBinding emptyViewBinding,
                                  ProgressCircula progress, RecyclerView rv, RelativeLayout emptyView) {
        super(1, root, component);
        this.emptyViewBinding = emptyViewBinding;
        this.progress = progress;
        this.rv = rv;
        this.emptyView = emptyView;
        if (emptyViewBinding != null) {
            emptyViewBinding.mContainingBinding = this;
        }
    }

    public abstract void setLoading(boolean loading);

    public abstract void setCount(int count);
}
