/*
 * Data binding for a sync card: two flags, inProgress and done, decide the illustration, message,
 * labels, progress circle and action button shown and whether controls are enabled. Changes set
 * bits in mDirtyFlags under the instance lock and request a rebind; executeBindings then takes and
 * clears those bits, derives every view value from the two flags and writes only the views the
 * bits call for. Bit 0x1 marks inProgress and 0x4 a full invalidation.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class ItemSyncBinding extends ViewDataBinding {

    public final MenuBoldTextView titleText;
    public final ProgressCircula progressCircle;
    public final MenuBoldTextView messageText;
    public final RoundedImageView imageView;
    public final MenuBoldTextView subtitleText;
    public final MenuSemiBoldTextView secondaryLabel;
    public final PlumaButton actionButton;
    public final LinearLayoutCompat contentLayout;
    public final MenuSemiBoldTextView primaryLabel;
    public boolean inProgress;
    public boolean done;
    /**
     * Pending-change bits; zero means nothing is left to bind.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    public ItemSyncBinding(final View root) {
        super(0, root, null);
        // mapBindings collects the layout's ten views into an array by binding index; the casts
        // below pick each view by its slot, slot 0 being the root RelativeLayout.
        final Object[] objects = ViewDataBinding.mapBindings(root, 10, null, null);
        this.titleText = (MenuBoldTextView)objects[8];
        this.progressCircle = (ProgressCircula)objects[5];
        this.subtitleText = (MenuBoldTextView)objects[7];
        this.actionButton = (PlumaButton)objects[9];
        this.rootLayout = (RelativeLayout)objects[0];
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.imageView = (RoundedImageView)objects[1];
        this.imageView.setTag(null);
        this.messageText = (MenuBoldTextView)objects[2];
        this.messageText.setTag(null);
        this.primaryLabel = (MenuSemiBoldTextView)objects[3];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (MenuSemiBoldTextView)objects[4];
        this.secondaryLabel.setTag(null);
        this.contentLayout = (LinearLayoutCompat)objects[6];
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.progressCircle.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marking 0x4 and requesting a rebind makes the first executeBindings pass write every
        // bound view.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than merges the bits: 0x4 alone passes both the 0x5 and 0x7 checks,
            // so every view is rewritten.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean inProgress = this.inProgress;
        boolean done = this.done;
        // 8 and 0 are View.GONE and View.VISIBLE.
        int actionVisibility = 8;
        int labelVisibility = 0;
        int progressVisibility;
        boolean enabled;
        if ((mDirtyFlags & 0x7L) != 0L) {
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                // The bits OR'd in here and below record which branch was taken; the only ones
                // tested afterwards are 0x10, 0x2000 and 0x20000, which are added only when
                // inProgress is false.
                mDirtyFlags |= inProgress ? 4096L : 2048L;
            }
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= inProgress ? 278528L : 139264L;
            }
            // Progress circle and secondary label are hidden only when inProgress is false and bit
            // 0x1 or 0x4 is set.
            if ((mDirtyFlags & 0x5L) != 0x0L && !inProgress) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
            enabled = !inProgress;
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= !inProgress ? 65552L : 32776L;
            }
        } else {
            progressVisibility = 0;
            enabled = false;
        }
        boolean showLabels;
        Drawable drawable;
        String string;
        // Skipped entirely while inProgress, leaving image and text null; otherwise done picks the
        // finished or upload illustration and the all_done or merge message, and labels show only
        // when not done.
        if ((mDirtyFlags & 0x32010L) != 0x0L) {
            if ((mDirtyFlags & 0x20000L) != 0x0L) {
                mDirtyFlags |= done ? 256L : 128L;
            }
            if ((mDirtyFlags & 0x2000L) != 0x0L) {
                mDirtyFlags |= done ? 1048576L : 524288L;
            }
            if ((mDirtyFlags & 0x10L) != 0x0L) {
                showLabels = !done;
            } else {
                showLabels = false;
            }
            drawable = (mDirtyFlags & 0x20000L) != 0x0L
                    ? DrawableUtils.getDrawable(this.imageView.getContext(), done ? R.drawable.illus_sync_done : R.drawable.illus_upload)
                    : null;
            if ((mDirtyFlags & 0x2000L) != 0x0L) {
                Resources resources;
                int textRes;
                if (done) {
                    resources = this.messageText.getResources();
                    textRes = R.string.all_done;
                } else {
                    resources = this.messageText.getResources();
                    textRes = R.string.merge;
                }
                string = resources.getString(textRes);
            } else {
                string = null;
            }
        } else {
            showLabels = false;
            drawable = null;
            string = null;
        }
        // Worked values after invalidateAll with inProgress false and done true: progress GONE,
        // controls enabled, sync-done image, all_done text, labels GONE, action button VISIBLE;
        // with inProgress true: progress VISIBLE, controls disabled, in-progress image and text,
        // labels and button GONE.
        final long bindFlags = mDirtyFlags & 0x7L;
        Drawable imageDrawable;
        String message;
        if (bindFlags != 0x0L) {
            if (!enabled) {
                showLabels = false;
            }
            message = inProgress ? this.messageText.getResources().getString(R.string.sync_in_progress_cap) : string;
            if (!enabled) {
                // Forcing done to false while in progress keeps the action button hidden whatever
                // done holds.
                done = false;
            }
            imageDrawable = inProgress
                    ? DrawableUtils.getDrawable(this.imageView.getContext(), R.drawable.illus_sync_in_progress)
                    : drawable;
            if (bindFlags != 0x0L) {
                mDirtyFlags |= showLabels ? 1024L : 512L;
            }
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= done ? 64L : 32L;
            }
            labelVisibility = showLabels ? 0 : 8;
            if (done) {
                actionVisibility = 0;
            }
        } else {
            actionVisibility = 0;
            imageDrawable = null;
            message = null;
        }
        // Enabled state and progress visibility are written only for bits 0x1 or 0x4, so a pass
        // triggered by bit 0x2 alone leaves them as they were.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.titleText.setEnabled(enabled);
            this.secondaryLabel.setVisibility(progressVisibility);
            this.subtitleText.setEnabled(enabled);
            this.actionButton.setEnabled(enabled);
            this.progressCircle.setVisibility(progressVisibility);
        }
        if ((mDirtyFlags & 0x7L) != 0L) {
            this.imageView.setImageDrawable(imageDrawable);
            BindingAdapters.setText(this.messageText, message);
            this.primaryLabel.setVisibility(labelVisibility);
            this.contentLayout.setVisibility(labelVisibility);
            this.actionButton.setVisibility(actionVisibility);
        }
    }

    public final void setInProgress(final boolean inProgress) {
        // The field is written before the bit is set, so the pass that consumes the bit reads the
        // new value.
        this.inProgress = inProgress;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
