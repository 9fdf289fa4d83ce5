/*
 * Binds an account summary screen. The constructor takes the views found by mapBindings from the
 * root layout into fields. executeBindings then copies the account's title, subscription count,
 * unread count and icon into those views, and shows either the list or an included empty view
 * depending on accountCount. Pending work is kept as bits in dirtyFlags, which is read and cleared
 * under the object's lock. invalidateAll marks the binding dirty, passes the call to the included
 * binding and requests a rebind; each executeBindings pass ends by flushing that included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class AccountItemBinding3 extends ViewDataBinding {
  public static final IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_t_MAP;
  public final PlumaButton addAccountButton;
  public final MediumTextView titleView;
  public final ImageButton closeButton;
  public final EmptyViewBinding emptyViewBinding;
  public final LinearLayout extensionsContainer;
  public final MediumTextView unreadCountView;
  public final RecyclerView listView;
  public final ImageButton syncButton;

  public Account account;
  public final RoundedImageView accountIconView;
  public final MediumTextView subscriptionCountView;
  public int accountCount;
  public long dirtyFlags;

  static {
    // The include named empty_view sits under view slot 5 and its binding is stored in slot 7,
    // which the constructor reads as emptyViewBinding.
    INCLUDES = new IncludedLayouts(14);
    INCLUDES.setIncludes(5,
        new String[] {"empty_view"},
        new int[] {7},
        new int[] {R.layout.empty_view});
    // Views without a binding expression are found by id and placed in slots 8 to 13 of the array
    // that mapBindings returns.
    VIEW_t_MAP = new SparseIntArray();
    VIEW_t_MAP.put(R.id.account_icon, 8);
    VIEW_t_MAP.put(R.id.screen_title, 9);
    VIEW_t_MAP.put(R.id.sync_button, 10);
    VIEW_t_MAP.put(R.id.close_button, 11);
    VIEW_t_MAP.put(R.id.add_account_button, 12);
    VIEW_t_MAP.put(R.id.extensions_container, 13);
  }

  public AccountItemBinding3(View rootView) {
    super(1, rootView, null);
    // The array holds 14 slots: slot 0 is the root LinearLayout, 1 to 6 are bound views, 7 is the
    // included binding and 8 to 13 come from the id map.
    final Object[] views = mapBindings(rootView, 14, INCLUDES, VIEW_t_MAP);
    ImageView accountIcon = (ImageView) views[8];
    accountIconView = (RoundedImageView) views[1];
    addAccountButton = (PlumaButton) views[12];
    titleView = (MediumTextView) views[2];
    closeButton = (ImageButton) views[11];
    emptyViewBinding = (EmptyViewBinding) views[7];
    extensionsContainer = (LinearLayout) views[13];
    subscriptionCountView = (MediumTextView) views[3];
    unreadCountView = (MediumTextView) views[4];
    listView = (RecyclerView) views[6];
    MenuBoldTextView screenTitle = (MenuBoldTextView) views[9];
    syncButton = (ImageButton) views[10];
    // Every bit is set first, but invalidateAll at the end of the constructor replaces this with
    // 0x40, which is what the first pass sees.
    dirtyFlags = -1;
    titleView.setTag(null);
    if (emptyViewBinding != null) {
      emptyViewBinding.mContainingBinding = this;
    }
    ((LinearLayout) views[0]).setTag(null);
    subscriptionCountView.setTag(null);
    LinearLayout bottomSheet = (LinearLayout) views[5];
    bottomSheet.setTag(null);
    unreadCountView.setTag(null);
    listView.setTag(null);
    accountIconView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Bindings also count as pending while the included empty view still has its own work queued.
    if (emptyViewBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during the pass
    // sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Account account = this.account;
    final int accountCount = this.accountCount;

    String title = null;
    int totalUnreadCount = 0;
    int totalFeedsCount = 0;
    boolean setVisibility = false;
    int viewGONEVariable = 0;
    int viewVISIBLEVariable = 0;

    // Bit 0x40 is in both this mask and 0x50, so after invalidateAll both blocks run. With a null
    // account the title stays null and both counts stay 0.
    if ((dirtyFlags & 0x48L) != 0) {
      // read account.totalUnreadCount
      if (account != null) {
        totalUnreadCount = account.totalUnreadCount;
        title = account.getTitle(mRoot.getContext());
        // read account.totalFeedsCount
        totalFeedsCount = account.totalFeedsCount;
      }
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // For example, accountCount 3 hides the empty view and shows the list, while 0 shows the
      // empty view and hides the list.
      setVisibility = accountCount > 0;
      if ((dirtyFlags & 0x50L) != 0) {
        if (setVisibility) {
          dirtyFlags |= 0x500L;
        } else {
          dirtyFlags |= 0x280L;
        }
      }
      viewGONEVariable = setVisibility ? View.GONE : View.VISIBLE;
      viewVISIBLEVariable = setVisibility ? View.VISIBLE : View.GONE;
    }
    if ((0x48L & dirtyFlags) != 0) {
      BindingAdapters.setText(titleView, title);

      MediumTextView subscriptionCountView = this.subscriptionCountView;
      // 0 feeds shows the no-subscriptions text; 1 formats the singular string and 5 formats the
      // plural string with 5.
      if (totalFeedsCount == 0) {
        subscriptionCountView.setText(subscriptionCountView.getContext().getString(R.string.no_subscriptions_subtitle));

      } else if (totalFeedsCount == 1) {
        subscriptionCountView.setText(String.format(subscriptionCountView.getContext().getString(R.string.subscription_count), totalFeedsCount));
      } else {
        subscriptionCountView.setText(String.format(subscriptionCountView.getContext().getString(R.string.subscriptions_count), totalFeedsCount));
      }

      MediumTextView unreadCountView = this.unreadCountView;
      // With 0 unread the view is hidden and its old text is kept; 12 unread shows "12".
      if (totalUnreadCount == 0) {
        unreadCountView.setVisibility(View.GONE);
      } else {
        unreadCountView.setText(String.valueOf(totalUnreadCount));
        unreadCountView.setVisibility(View.VISIBLE);
      }

      AppCompatImageView accountIconView = this.accountIconView;
      // With a null account the icon keeps whatever image it had before.
      if (account != null) {
        accountIconView.setImageResource(account.getIconRes());
      }
    }
    if ((dirtyFlags & 0x50L) != 0) {
      emptyViewBinding.mRoot.setVisibility(viewGONEVariable);
      listView.setVisibility(viewVISIBLEVariable);
    }
    emptyViewBinding.executePendingBindings();
  }


  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    emptyViewBinding.invalidateAll();
    requestRebind();
  }

}
