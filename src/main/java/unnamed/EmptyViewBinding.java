/*
 * Shows a title and a message in the empty-list layout, hiding either line when its text is null
 * or empty. Setters store the text, set their own dirty bit (1 for title, 2 for message) and
 * request a rebind; executeBindings takes and clears the bits under the lock and rewrites only the
 * marked lines. The alias setters setSubtitle and setDescription feed the same two lines, and the
 * icon is only looked up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/**
 * Binding of the empty_view layout (an illustration, a title and a message), included in the list
 * layouts. icon, emptyImage and imageView are the same view.
 */
public class EmptyViewBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView emptyImage;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView messageView;

    private CharSequence title;
    private CharSequence message;
    /**
     * Starts at 3 through the constructor's invalidateAll, so the first pass hides both lines
     * while their text is still null.
     */
    private long dirtyFlags;

    public EmptyViewBinding(View root) {
        super(0, root, null);
        this.icon = root.findViewById(R.id.icon);
        this.emptyImage = this.icon;
        this.imageView = this.icon;
        this.titleView = root.findViewById(R.id.title);
        this.messageView = root.findViewById(R.id.message);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /** The heading line, as {@link #setTitle}. */
    public void setSubtitle(CharSequence subtitle) {
        setTitle(subtitle);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    /** The explanation line, as {@link #setMessage}. */
    public void setDescription(CharSequence description) {
        setMessage(description);
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing together under the lock keeps a bit set by a setter during the pass
        // for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A missing title view skips the line, but its bit has already been cleared.
        if ((flags & 1L) != 0 && titleView != null) {
            titleView.setText(title);
            // Example: title "" gives GONE, title "No feeds" gives VISIBLE.
            titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        }
        if ((flags & 2L) != 0 && messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits, so the next pass rewrites title and message.
            dirtyFlags = 3L;
        }
        requestRebind();
    }
}
