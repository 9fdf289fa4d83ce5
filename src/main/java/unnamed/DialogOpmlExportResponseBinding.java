/*
 * Holds the OPML export dialog's close and share buttons and the text view showing the exported
 * file path. filePath reaches the screen only through the dirty bit: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings clears it under the lock and copies filePath into
 * filePathText.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

/**
 * Binding of the dialog_opml_export_response layout: its views by id.
 */
public class DialogOpmlExportResponseBinding extends ViewDataBinding {
    public final PlumaButton closeButton;
    public final RegularTextView filePathText;
    /** The exported file's path, shown in filePathText. */
    public String filePath;
    public long mDirtyFlags;
    public final PlumaButton shareButton;

    public DialogOpmlExportResponseBinding(View root) {
        super(0, root, null);
        this.closeButton = root.findViewById(R.id.close_button);
        this.filePathText = root.findViewById(R.id.file_path);
        this.shareButton = root.findViewById(R.id.share_button);
        root.setTag(null);
        // The constructor sets no dirty bit, so nothing is bound until invalidateAll runs;
        // assigning filePath alone does not mark the binding dirty either.
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((flags & 1L) != 0) {
            filePathText.setText(filePath);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
