package unnamed;

import android.widget.CheckBox;

/**
 * The three top-stories source toggles of the trending onboarding step (TrendingPrefsActivity.prefs):
 * Reddit world news, Google News headlines, Yahoo world news. ResultConsumer 1 sets them from the
 * stored headline sources and marks the changed one in dirtyFlags (1 reddit, 2 google, 4 yahoo).
 * They start as the boxes are checked; requestRebind shows the values in the activity's check
 * boxes (google, yahoo, reddit order).
 */
public final class TrendingToggles {
    public boolean redditNews;
    public boolean googleNews;
    public boolean yahooNews;
    public long dirtyFlags;
    private final CheckBox[] boxes;

    public TrendingToggles(CheckBox[] boxes) {
        this.boxes = boxes;
        this.googleNews = boxes[0].isChecked();
        this.yahooNews = boxes[1].isChecked();
        this.redditNews = boxes[2].isChecked();
    }

    /** No observers watch these values. */
    public void notifyPropertyChanged() {
    }

    public void requestRebind() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            boxes[0].setChecked(googleNews);
        }
        if ((flags & 4L) != 0L) {
            boxes[1].setChecked(yahooNews);
        }
        if ((flags & 1L) != 0L) {
            boxes[2].setChecked(redditNews);
        }
    }
}
