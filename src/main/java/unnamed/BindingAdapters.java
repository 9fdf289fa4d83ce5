package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import brisarix.android.rss.reader.R;

/** View setters the data bindings call (as androidx's TextViewBindingAdapter and friends). */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text unless it is already shown, so the cursor and layout are kept. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setTitle(TextView view, CharSequence title) {
        setText(view, title);
    }

    public static void setTextValue(TextView view, CharSequence value) {
        setText(view, value);
    }

    /** The article's title in the options sheet's header; none for a null article. */
    public static void setArticle(TextView view, Article article) {
        setText(view, article != null ? article.getTitle() : null);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Loads the feed's image into view (centre-cropped), or shows the place holder when it has none. */
    public static void loadFeedImage(ImageView view, ListableFeed feed) {
        String imageUrl = feed != null ? feed.getImageUrl() : null;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(view).load(imageUrl).placeholder(R.drawable.place_holder).centerCrop().into(view);
        } else {
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.place_holder);
        }
    }

    /**
     * Chip type -> time cutoff of the article queries (they keep rows with time_stamp > cutoff).
     * The first commit holds no table of cutoffs per chip type (the chip titles are a generated
     * placeholder array), so every chip type maps to 0: no time limit. Chips then differ only by
     * the other parts of their query (category, saved only, filter, sort).
     */
    public static long chipCutoff(int chipType) {
        return 0L;
    }

    /** Same as {@link #chipCutoff(int)}: the names the list screens call it by. */
    public static long toChipKey(int chipType) {
        return chipCutoff(chipType);
    }

    public static long toChipMask(int chipType) {
        return chipCutoff(chipType);
    }

    public static long chipTypeToId(int chipType) {
        return chipCutoff(chipType);
    }

    public static long getChipKey(int chipType) {
        return chipCutoff(chipType);
    }
}
