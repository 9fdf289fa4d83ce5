package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import brisarix.android.rss.reader.R;

/**
 * Binding of the simple discover rows (item_bookmark, item_feedly_feed, item_top_story,
 * item_topic, item_vertical_feed): their views by id. A row lacking a view has null there.
 */
public class DiscoverRowBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView subscribeButton;

    public DiscoverRowBinding(View root) {
        super(0, root, null);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        ImageView button = root.findViewById(R.id.subscribe_button);
        this.subscribeButton = button != null ? button : (ImageView) root.findViewById(R.id.add_icon);
        root.setTag(null);
        setRootTag(root);
    }

    /** Shows the row's texts; a null or empty subtitle hides the subtitle line. */
    public final void setTexts(CharSequence titleText, CharSequence subtitleText) {
        if (title != null) {
            BindingAdapters.setText(title, titleText);
        }
        if (subtitle != null) {
            BindingAdapters.setText(subtitle, subtitleText);
            subtitle.setVisibility(subtitleText == null || subtitleText.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** Loads imageUrl into the thumbnail (centre-cropped), or shows the place holder when there is none. */
    public final void setImage(String imageUrl) {
        if (thumbnail == null) {
            return;
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(thumbnail).load(imageUrl).placeholder(R.drawable.place_holder).centerCrop().into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.place_holder);
        }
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
