/*
 * Holds the views of one account row together with the account and sync-state values bound to it.
 * The constructor only stores the view references it is given and hands the root and binding
 * component to LayoutBinding. Concrete subclasses supply setAccount and setState, which receive
 * those two values.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public abstract class AccountItemBinding extends LayoutBinding {
  public final RoundedImageView avatar;

  public final LinearLayout container;

  public final AppBarLayout appBar;

  public final ImageView icon;

  public final MenuBoldTextView titleView;

  public final ImageView arrowIcon;

  public final MenuSemiBoldTextView subtitleView;

  public final RelativeLayout itemLayout;

  public final ImageView badgeIcon;

  /**
   * Unlike the view fields these two are mutable, so the values passed to setAccount and setState
   * can be stored after construction.
   */
  public Account mAccount;

  public SyncStatusModel mState;

  public AccountItemBinding(BindingComponent _bindingComponent, View _root,
      RoundedImageView avatar, LinearLayout container, AppBarLayout appBar, ImageView icon,
      MenuBoldTextView titleView, ImageView arrowIcon, MenuSemiBoldTextView subtitleView,
      RelativeLayout itemLayout, ImageView badgeIcon) {
    // The view fields are assigned only after this call returns, so they are still null while the
    // LayoutBinding constructor runs.
    super(0, _root, _bindingComponent);
    this.avatar = avatar;
    this.container = container;
    this.appBar = appBar;
    this.icon = icon;
    this.titleView = titleView;
    this.arrowIcon = arrowIcon;
    this.subtitleView = subtitleView;
    this.itemLayout = itemLayout;
    this.badgeIcon = badgeIcon;
  }

  public abstract void setAccount(Account account);

  public abstract void setState(SyncStatusModel state);
}
