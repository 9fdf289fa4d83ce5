package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/**
 * A row of the headline sources list (item_headline_source, RecyclerAdapter view type 1): the
 * source's title and description, and a check box that turns the source on or off. A change is
 * saved in place in headline_sources off the main thread (the row keeps its place); the list follows the table.
 */
public final class HeadlineSourceViewHolder extends BindingViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final HeadlineSourceBinding binding;
    public final HeadlinesSourcesFragment fragment;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CompoundButton checkBox;
    public HeadlineSource source;

    public HeadlineSourceViewHolder(HeadlineSourceBinding binding, HeadlinesSourcesFragment fragment) {
        super(binding.getRoot());
        this.binding = binding;
        this.fragment = fragment;
        View root = binding.getRoot();
        this.titleView = root.findViewById(R.id.title);
        this.subtitleView = root.findViewById(R.id.subtitle);
        this.checkBox = root.findViewById(R.id.check_box);
    }

    @Override
    public void bind(Object item) {
        HeadlineSource headlineSource = (HeadlineSource) item;
        this.source = headlineSource;
        boundItem = headlineSource;
        titleView.setText(headlineSource.title);
        subtitleView.setText(headlineSource.description != null ? headlineSource.description : headlineSource.url);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(headlineSource.enabled);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        HeadlineSource headlineSource = this.source;
        if (headlineSource == null || headlineSource.enabled == checked) {
            return;
        }
        headlineSource.enabled = checked;
        AppContainer.runInBackground(() -> AppContainer.getInstance().database.getHeadlineSourceDao().update(headlineSource));
    }
}
