/*
 * Binds a drawer layout's views to fields and highlights groups of them according to an integer
 * mode. The constructor pulls 48 views out of the root into fields, clears their tags and calls
 * invalidateAll, so the first binding pass runs every branch. setMode stores the mode and marks
 * bit 0x2 dirty, while invalidateAll replaces the flags with bit 0x4. executeBindings takes and
 * clears the flags under the instance lock. It makes favsItem visible and sets the bold font only
 * for 0x4, and recomputes every highlight when either 0x2 or 0x4 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class DrawerMenuBinding extends ViewDataBinding {
  /**
   * Pairs the R ids of the four switches and four drawer items with slots 40 to 47 of the array
   * built in the constructor; these views get fields but are never highlighted in executeBindings.
   */
  public static final SparseIntArray VIEW_IDS;

  public final MediumFontSwitch favsSwitch;

  public final LinearLayout articlesItem;

  public final TextView authorText;

  public final RoundedImageView authorImage;

  public final LinearLayout favsItem;

  public final TextView commentsText;

  public final RoundedImageView headerImage;

  public final TextView headerText;

  public final LinearLayout homeItem;

  public final ImageView iconImage;

  public final LinearLayout readLaterItem;

  public final TextView sourceText;

  public final LinearLayout subsItem;

  public final MediumFontSwitch homeSwitch;

  public final TextView dateText;

  public final BoldTextView boldTitle;

  public final TextView readLaterLabel;

  public final RoundedImageView extraImage;

  public final MediumFontSwitch readLaterSwitch;

  public final RoundedImageView storyImage;

  public final TextView articlesLabel;

  public final MediumFontSwitch storiesSwitch;

  public final TextView subsCountText;

  public final TextView extraTitleText;

  public final RoundedImageView coverImage;

  public final TextView timeText;

  public final TextView subsSummaryText;

  public final TextView extraNameText;

  public final RoundedImageView avatarImage;

  public final ImageView subsIconImage;

  public final TextView titleText;

  public final TextView subsNameText;

  public final TextView feedNameText;

  public final TextView extraTimeText;

  public final RoundedImageView feedImage;

  public final RoundedImageView thumbnailImage;

  public final TextView feedTimeText;

  public final TextView subsLabel;

  public final TextView favsLabel;

  public final TextView feedTitleText;

  public final TextView subtitleText;

  public final TextView summaryText;

  public final TextView subsTitleText;

  public final RoundedImageView subsThumbImage;

  public final TextView subsTimeText;

  public final TextView homeLabel;

  public final TextView countText;

  /**
   * Compared only with 100 to 104 in executeBindings; any other value, including the default 0,
   * leaves every highlight flag false.
   */
  public int mMode;

  /**
   * Bit 0x2 means the mode changed and bit 0x4 means a full rebind; zero means nothing is pending.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.home_switch, 40);
    VIEW_IDS.put(R.id.stories_switch, 41);
    VIEW_IDS.put(R.id.home_item_home, 42);
    VIEW_IDS.put(R.id.home_item_articles, 43);
    VIEW_IDS.put(R.id.read_later_switch, 44);
    VIEW_IDS.put(R.id.favs_switch, 45);
    VIEW_IDS.put(R.id.home_item_read_later, 46);
    VIEW_IDS.put(R.id.home_item_subs, 47);
  }

  public DrawerMenuBinding(View root) {
    super(0, root, null);
    // The array has 48 slots, indices 0 to 47: slot 0 is the root NestedScrollView, and slots 40
    // to 47 are the views keyed in VIEW_IDS.
    final Object[] bindings = ViewDataBinding.mapBindings(root, 48, null, VIEW_IDS);
    // Each cast must match the view class at that slot, or a ClassCastException is thrown while
    // the binding is being built.
    this.favsSwitch = (brisarix.android.rss.reader.views.MediumFontSwitch) bindings[45];
    this.articlesItem = (android.widget.LinearLayout) bindings[43];
    this.authorText = (android.widget.TextView) bindings[17];
    this.authorImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[18];
    this.favsItem = (android.widget.LinearLayout) bindings[24];
    this.commentsText = (android.widget.TextView) bindings[16];
    this.headerImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[11];
    this.headerText = (android.widget.TextView) bindings[1];
    this.homeItem = (android.widget.LinearLayout) bindings[42];
    this.iconImage = (android.widget.ImageView) bindings[2];
    this.readLaterItem = (android.widget.LinearLayout) bindings[46];
    this.sourceText = (android.widget.TextView) bindings[12];
    this.subsItem = (android.widget.LinearLayout) bindings[47];
    this.homeSwitch = (brisarix.android.rss.reader.views.MediumFontSwitch) bindings[40];
    this.dateText = (android.widget.TextView) bindings[13];
    this.boldTitle = (brisarix.android.rss.reader.views.BoldTextView) bindings[14];
    this.readLaterLabel = (android.widget.TextView) bindings[32];
    this.extraImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[8];
    this.readLaterSwitch = (brisarix.android.rss.reader.views.MediumFontSwitch) bindings[44];
    this.storyImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[15];
    this.articlesLabel = (android.widget.TextView) bindings[30];
    this.storiesSwitch = (brisarix.android.rss.reader.views.MediumFontSwitch) bindings[41];
    this.subsCountText = (android.widget.TextView) bindings[39];
    this.extraTitleText = (android.widget.TextView) bindings[9];
    this.coverImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[25];
    this.timeText = (android.widget.TextView) bindings[19];
    this.subsSummaryText = (android.widget.TextView) bindings[38];
    this.extraNameText = (android.widget.TextView) bindings[6];
    this.avatarImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[31];
    this.subsIconImage = (android.widget.ImageView) bindings[4];
    this.titleText = (android.widget.TextView) bindings[22];
    this.subsNameText = (android.widget.TextView) bindings[35];
    this.feedNameText = (android.widget.TextView) bindings[26];
    this.extraTimeText = (android.widget.TextView) bindings[7];
    this.feedImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[28];
    this.thumbnailImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[21];
    this.feedTimeText = (android.widget.TextView) bindings[27];
    this.subsLabel = (android.widget.TextView) bindings[34];
    this.favsLabel = (android.widget.TextView) bindings[33];
    this.feedTitleText = (android.widget.TextView) bindings[29];
    this.subtitleText = (android.widget.TextView) bindings[10];
    this.summaryText = (android.widget.TextView) bindings[23];
    this.subsTitleText = (android.widget.TextView) bindings[37];
    this.subsThumbImage = (brisarix.android.rss.reader.views.RoundedImageView) bindings[5];
    this.subsTimeText = (android.widget.TextView) bindings[36];
    this.homeLabel = (android.widget.TextView) bindings[3];
    this.countText = (android.widget.TextView) bindings[20];
    // Setting every bit here is overwritten by invalidateAll at the end of the constructor, which
    // leaves only 0x4.
    this.mDirtyFlags = -1L;
    this.favsItem.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.headerText.setTag(null);
    this.subtitleText.setTag(null);
    this.headerImage.setTag(null);
    this.sourceText.setTag(null);
    this.dateText.setTag(null);
    this.boldTitle.setTag(null);
    this.storyImage.setTag(null);
    this.commentsText.setTag(null);
    this.authorText.setTag(null);
    this.authorImage.setTag(null);
    this.timeText.setTag(null);
    this.iconImage.setTag(null);
    this.countText.setTag(null);
    this.thumbnailImage.setTag(null);
    this.titleText.setTag(null);
    this.summaryText.setTag(null);
    this.coverImage.setTag(null);
    this.feedNameText.setTag(null);
    this.feedTimeText.setTag(null);
    this.feedImage.setTag(null);
    this.feedTitleText.setTag(null);
    this.homeLabel.setTag(null);
    this.articlesLabel.setTag(null);
    this.avatarImage.setTag(null);
    this.readLaterLabel.setTag(null);
    this.favsLabel.setTag(null);
    this.subsLabel.setTag(null);
    this.subsNameText.setTag(null);
    this.subsTimeText.setTag(null);
    this.subsTitleText.setTag(null);
    this.subsSummaryText.setTag(null);
    this.subsCountText.setTag(null);
    this.subsIconImage.setTag(null);
    this.subsThumbImage.setTag(null);
    this.extraNameText.setTag(null);
    this.extraTimeText.setTag(null);
    this.extraImage.setTag(null);
    this.extraTitleText.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because the rebind it requests reads those fields.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true after setMode or invalidateAll until executeBindings takes and clears the
      // flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x2 is dropped; nothing is lost, because 0x4 also
        // passes the 0x6 test that recomputes the highlights.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  public final int getMode() {
    return this.mMode;
  }

  public final void setMode(int Mode) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mMode = Mode;
    synchronized(this) {
      // Sets 0x2 only, so a mode change recomputes the highlights but not favsItem visibility
      // (test 0x5) or the bold font (test 0x4).
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing in one locked step means a setMode arriving during this pass sets
    // a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mode = mMode;
    boolean modeLink = false;
    boolean modeLocal = false;
    boolean modePhone = false;
    boolean modeHome = false;
    boolean modeSubs = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // bit 0x8 is recorded but not read below
      dirtyFlags |= 0x8L;
    }

    // At most one of the five flags becomes true; for example, mode 101 sets only modeHome, and
    // mode 99 sets none.
    if ((dirtyFlags & 0x6L) != 0) {
      modeLink = mode == 103;
      modeLocal = mode == 102;
      modePhone = mode == 100;
      modeHome = mode == 101;
      modeSubs = mode == 104;
    }

    // Of the bits that setMode and invalidateAll set, only 0x4 passes this test, since 0x2 & 0x5
    // is 0.
    if ((dirtyFlags & 0x5L) != 0) {
      this.favsItem.setVisibility(View.VISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Applied once per full invalidation, not on each mode change.
      this.boldTitle.setTypeface(FontCache.getBoldFont());
    }

    // Each view here receives one of the five flags, so a mode highlights its own group and passes
    // false for every other view; for example, mode 104 (modeSubs) highlights the cover and feed
    // views, the avatar, and the articles, read-later and favourites labels.
    if ((dirtyFlags & 0x6L) != 0) {
      // headerText, iconImage, homeLabel and subsIconImage all follow modePhone (mode 100).
      UiUtils.setTextHighlighted(this.headerText, modePhone);
      // modeHome (mode 101) covers the subtitle, header image, source and date here, plus
      // subsThumbImage and the four extra views further down.
      UiUtils.setTextHighlighted(this.subtitleText, modeHome);
      UiUtils.setImageHighlighted(this.headerImage, modeHome);
      UiUtils.setTextHighlighted(this.sourceText, modeHome);
      UiUtils.setTextHighlighted(this.dateText, modeHome);
      // modeLink (mode 103) drives nine views, from storyImage through summaryText, skipping
      // iconImage.
      UiUtils.setImageHighlighted(this.storyImage, modeLink);
      UiUtils.setTextHighlighted(this.commentsText, modeLink);
      UiUtils.setTextHighlighted(this.authorText, modeLink);
      UiUtils.setImageHighlighted(this.authorImage, modeLink);
      UiUtils.setTextHighlighted(this.timeText, modeLink);
      UiUtils.setImageHighlighted(this.iconImage, modePhone);
      UiUtils.setTextHighlighted(this.countText, modeLink);
      UiUtils.setImageHighlighted(this.thumbnailImage, modeLink);
      UiUtils.setTextHighlighted(this.titleText, modeLink);
      UiUtils.setTextHighlighted(this.summaryText, modeLink);
      UiUtils.setImageHighlighted(this.coverImage, modeSubs);
      UiUtils.setTextHighlighted(this.feedNameText, modeSubs);
      UiUtils.setTextHighlighted(this.feedTimeText, modeSubs);
      UiUtils.setImageHighlighted(this.feedImage, modeSubs);
      UiUtils.setTextHighlighted(this.feedTitleText, modeSubs);
      UiUtils.setTextHighlighted(this.homeLabel, modePhone);
      UiUtils.setTextHighlighted(this.articlesLabel, modeSubs);
      UiUtils.setImageHighlighted(this.avatarImage, modeSubs);
      UiUtils.setTextHighlighted(this.readLaterLabel, modeSubs);
      UiUtils.setTextHighlighted(this.favsLabel, modeSubs);
      // The subs label and the subs name, time, title, summary and count texts follow modeLocal
      // (mode 102).
      UiUtils.setTextHighlighted(this.subsLabel, modeLocal);
      UiUtils.setTextHighlighted(this.subsNameText, modeLocal);
      UiUtils.setTextHighlighted(this.subsTimeText, modeLocal);
      UiUtils.setTextHighlighted(this.subsTitleText, modeLocal);
      UiUtils.setTextHighlighted(this.subsSummaryText, modeLocal);
      UiUtils.setTextHighlighted(this.subsCountText, modeLocal);
      UiUtils.setImageHighlighted(this.subsIconImage, modePhone);
      UiUtils.setImageHighlighted(this.subsThumbImage, modeHome);
      UiUtils.setTextHighlighted(this.extraNameText, modeHome);
      UiUtils.setTextHighlighted(this.extraTimeText, modeHome);
      UiUtils.setImageHighlighted(this.extraImage, modeHome);
      UiUtils.setTextHighlighted(this.extraTitleText, modeHome);
    }
  }
}
