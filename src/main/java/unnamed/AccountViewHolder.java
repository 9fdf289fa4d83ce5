package unnamed;

import android.view.View;

import brisarix.android.rss.reader.model.AccountWithUser;

/**
 * Account row of AccountFeedAdapter (item_account): shows the account with its icon; a click on the
 * row chooses it (selectionListener), a click on its action button (connect / log out) goes to the
 * row menu handler (decorator).
 */
public final class AccountViewHolder extends BindingViewHolder {
    public AccountItemBinding2 binding;

    public AccountViewHolder(View root, boolean clickable) {
        super(root, clickable);
    }

    @Override
    public final void onValueSelected(Object item) {
        AccountWithUser account = (AccountWithUser) item;
        binding.account = account;
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyChanged();
        binding.requestRebind();
        if (account != null && account.account != null) {
            binding.accountIcon.setImageResource(account.account.getIconRes());
        }
    }

    @Override
    public final void onClick(View view) {
        if (boundItem == null) {
            return;
        }
        if (view == binding.actionButton) {
            if (decorator != null) {
                decorator.onItemMenuClick(boundItem);
            }
        } else if (selectionListener != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
