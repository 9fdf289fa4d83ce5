/*
 * Lists accounts from the database and reacts to row actions. onCreateView builds a RecyclerView
 * with an empty AccountFeedAdapter that reports clicks and menu clicks to this fragment.
 * onViewCreated then observes Room live data over users and accounts and replaces the adapter's
 * items on each change. onCreateView runs before onViewCreated, so the adapter exists when the
 * observer fires.
 */
package brisarix.android.rss.reader.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.AccountWithUser;
import unnamed.AccountFeedAdapter;
import unnamed.AccountQueryTask;
import unnamed.AppContainer;
import unnamed.FeedMapper;
import unnamed.HostActivity;
import unnamed.ItemClickHandler;
import unnamed.ItemClickListener;
import unnamed.LogoutConfirmDialog;

/**
 * Every account with its action (item_account with actions): a signed-in account logs out
 * (LogoutConfirmDialog, which acts for this HostActivity), another connects (AddAccountActivity).
 * Tapping the own account while its email is unverified offers to send the verification again.
 */
public class AccountsFragment extends Fragment implements HostActivity, ItemClickListener, ItemClickHandler {

    private AccountFeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new AccountFeedAdapter(inflater.getContext(), new ArrayList<>(), true);
        adapter.clickListener = this;
        adapter.longClickListener = this;
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The live data runs AccountQueryTask again whenever users or accounts change, inside a
        // transaction because of the true flag. Observing with the view's lifecycle stops delivery
        // once the view is destroyed.
        FeedMapper dao = AppContainer.getInstance().database.accountDao();
        ((PlumaDb_Impl) dao.database).getInvalidationTracker()
                .createLiveData(new String[]{"users", "accounts"}, true, new AccountQueryTask(dao, 0))
                .observe(getViewLifecycleOwner(), accounts -> adapter.setItems((List) accounts));
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        AccountWithUser account = (AccountWithUser) item;
        // Only a first-party account that is signed in and unverified reacts to a tap; every other
        // tap does nothing.
        if (account.isFirstPartyLoggedIn() && !account.isVerified()) {
            new ResendVerificationDialog().show(getChildFragmentManager(), "ResendVerificationDialog");
        }
    }

    @Override
    public void onItemMenuClick(Object item) {
        AccountWithUser account = (AccountWithUser) item;
        // A signed-in account gets the logout confirmation for its id. Any other account opens
        // AddAccountActivity, which is not told which account was tapped.
        if (account.isLoggedIn()) {
            LogoutConfirmDialog.newInstance(account.account.id).show(getChildFragmentManager());
        } else {
            startActivity(new Intent(requireContext(), AddAccountActivity.class));
        }
    }
}
