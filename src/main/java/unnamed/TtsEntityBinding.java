package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import brisarix.android.rss.reader.R;

/**
 * Binding of the item_tts_entity layout (a playlist row): the play button and the title, which
 * shows the record's label; the whole row is the click target. Dirty bit 1 = record, 2 = everything.
 */
public class TtsEntityBinding extends ClickableItemBinding {
    public final ImageView playButton;
    public final TextView titleText;

    public SyncRecord record;
    public long mDirtyFlags = -1L;

    public TtsEntityBinding(View root) {
        super(root, root);
        this.playButton = root.findViewById(R.id.play_button);
        this.titleText = root.findViewById(R.id.title_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((flags & 3L) != 0L) {
            BindingAdapters.setText(titleText, record != null ? record.label : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
