/*
 * Builds and drives a popup that lists accounts, and can also act as a deferred android:onClick
 * dispatcher. In the popup mode the constructor inflates a data-bound layout and wires its buttons
 * to onClick and its list adapter to onItemClick. It also subscribes the adapter to a live query
 * over the users and accounts tables, tied to the activity's lifecycle. Button clicks start an
 * activity, open a dialog or request a refresh, then dismiss the popup; list clicks switch
 * accounts through a background task. The five untyped fields change meaning with mMode, so each
 * use casts them to the type that mode stored.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;

/*
 * Mode 0 drives the account switcher popup; mode 1 resolves an android:onClick
 * handler method on the view's context chain by reflection.
 */
public final class AccountSwitcherClickHandler implements View.OnClickListener, ItemClickListener {
    /**
     * Set once per constructor: 0 for the popup constructor and 1 for the view-and-method-name
     * constructor; onClick sends any nonzero value down the reflection path.
     */
    public final int mMode;
    /**
     * Mode 0 holds the PopupWindow; mode 1 holds the view that carries the onClick attribute.
     */
    public final Object mObject;
    /**
     * Mode 0 holds the inflated binding; mode 1 holds the handler method name.
     */
    public final Object mExtra;
    /**
     * Mode 0 holds the MainActivity; mode 1 holds the resolved Method, which stays null until the
     * first click resolves and caches it.
     */
    public Object mTarget;
    /**
     * Mode 0 holds the currently selected account, which may be null; mode 1 holds the context the
     * method was found on, used as the receiver for invoke.
     */
    public Object mSubject;

    public AccountSwitcherClickHandler(MainActivity activity, Account account, MainActivity mainActivity) {
        this.mMode = 0;
        this.mTarget = mainActivity;
        this.mSubject = account;
        this.mExtra = (AccountItemBinding3) DataBindingUtil.inflate(R.layout.dialog_account_swticher, LayoutInflater.from(activity), null);
        ((AccountItemBinding3) this.mExtra).account = account;
        // Bit 8 is set while holding the binding's monitor; pending bindings then run at once, and
        // invalidateAll marks everything dirty again for the next pass.
        synchronized (this.mExtra) {
            ((AccountItemBinding3) this.mExtra).dirtyFlags = ((AccountItemBinding3) this.mExtra).dirtyFlags | 8;
        }
        ((ViewDataBinding) this.mExtra).executePendingBindings();
        ((ViewDataBinding) this.mExtra).invalidateAll();
        ((AccountItemBinding3) this.mExtra).emptyViewBinding.setTitle(activity.getString(R.string.no_accounts));
        ((AccountItemBinding3) this.mExtra).emptyViewBinding.setDescription(activity.getString(R.string.no_accounts_desc));
        ((AccountItemBinding3) this.mExtra).emptyViewBinding.icon.setImageResource(R.drawable.empty_state_icon);
        View view = ((ViewDataBinding) this.mExtra).root;
        // -2 is WRAP_CONTENT for both dimensions, and the true argument makes the popup focusable.
        this.mObject = new PopupWindow(view, -2, -2, true);
        ((PopupWindow) this.mObject).setElevation(32.0f);
        ((AccountItemBinding3) this.mExtra).closeButton.setOnClickListener(this);
        ((AccountItemBinding3) this.mExtra).syncButton.setOnClickListener(this);
        ((AccountItemBinding3) this.mExtra).extensionsContainer.setOnClickListener(this);
        ((AccountItemBinding3) this.mExtra).addAccountButton.setOnClickListener(this);
        ((AccountItemBinding3) this.mExtra).listView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty, and its rows come from the live query below.
        AccountFeedAdapter acc = new AccountFeedAdapter(activity, new ArrayList(), false);
        // Row selections come back to onItemClick.
        acc.selectionListener = this;
        ((AccountItemBinding3) this.mExtra).listView.setAdapter(acc);
        // Same key as ViewModelProvider's default, so other lookups on this activity share the instance.
        AccountSwitcherViewModel part2 = new ViewModelProvider(activity).get(AccountSwitcherViewModel.class);
        // The query reruns whenever the users or accounts table is invalidated; it is observed
        // with the activity as lifecycle owner, so delivery stops once the activity is destroyed.
        FeedMapper dao = part2.component.appComponent.accountDao();
        ((PlumaDb_Impl) dao.database).getInvalidationTracker().createLiveData(new String[]{"users", "accounts"}, true, new DaoQueryCallable(dao, 4)).observe(activity, new CallbackDispatcher(this, 2, acc));
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        AccountWithUser accountWithUser = (AccountWithUser) item;
        PopupWindow pw = (PopupWindow) this.mObject;
        Account account = accountWithUser.account;
        Account selectedAccount = (Account) this.mSubject;
        // Picking the account that is already selected returns early and leaves the popup open; a
        // null selection never matches, so any row goes on.
        if (selectedAccount != null && selectedAccount.id == account.id) {
            return;
        }
        // A non-local account needs pro; without it the purchase screen opens instead and no
        // switch happens.
        if (!account.isLocal && !DatabaseUtils.isPro()) {
            Context context = view.getContext();
            PurchaseProActivity.start(context, 1);
            pw.dismiss();
            return;
        }
        MainActivity mainActivity = (MainActivity) this.mTarget;
        AppComponent appComponent = AppComponent.getInstance();
        // The switch runs as a task submitted through AppComponent.execute, and the popup closes
        // right away without waiting for it.
        AccountSwitchTask switchAccountJob = new AccountSwitchTask(mainActivity, account, 0);
        AppComponent.execute(new ListSubmitter(appComponent, 1, switchAccountJob));
        pw.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id;
        switch (this.mMode) {
            case 0:
                id = view.getId();
                // An id that matches none of the three branches, such as the close button, falls
                // through to the dismiss below.
                if (id != R.id.add_account_button) {
                    if (id != R.id.extensions_container) {
                        if (id == R.id.sync_button) {
                            AppComponent.getInstance();
                            Context context = view.getContext();
                            AppComponent.requestRefresh(((Account) this.mSubject).id, context, "EXTRA_REFRESH_ALL");
                        }
                    } else {
                        MainActivity mainActivity = (MainActivity) this.mTarget;
                        // This uses the activity's current selection rather than the account
                        // passed to the constructor, and does nothing when there is none.
                        Account account = mainActivity.selectedAccount;
                        if (account != null) {
                            int accountId = account.id;
                            Bundle bundle = new Bundle();
                            bundle.putInt("KEY_SELECTED_ACCOUNT", accountId);
                            AccountExtensionsFragment fragment = new AccountExtensionsFragment();
                            fragment.setArguments(bundle);
                            fragment.showDialog(mainActivity.getSupportFragmentManager());
                        }
                    }
                } else {
                    view.getContext().startActivity(new Intent(view.getContext(), AddAccountActivity.class));
                }
                ((PopupWindow) this.mObject).dismiss();
                return;
            default:
                View target = (View) this.mObject;
                Method method = (Method) this.mTarget;
                // On the first click only, walk the context chain to find the handler, then cache
                // it so later clicks skip the search.
                if (method == null) {
                    Context context = target.getContext();
                    while (true) {
                        if (context == null) {
                            id = target.getId();
                            // -1 is View.NO_ID, in which case the message leaves out the id part.
                            String thingNone = id == -1 ? "" : " with id '" + target.getContext().getResources().getResourceEntryName(id) + "'";
                            StringBuilder thingBad = new StringBuilder("Could not find method " + (String) this.mExtra + "(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                            thingBad.append(target.getClass());
                            thingBad.append(thingNone);
                            throw new IllegalStateException(thingBad.toString());
                        }
                        try {
                            // Restricted contexts are skipped; getMethod finds only public
                            // methods, inherited ones included, that take a single View.
                            if (!context.isRestricted()) {
                                method = context.getClass().getMethod((String) this.mExtra, View.class);
                                if (method != null) {
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }
                        // Each pass unwraps one ContextWrapper layer; reaching a context that is
                        // not a wrapper and lacks the method ends the search with the exception
                        // above.
                        if (!(context instanceof ContextWrapper)) {
                            context = null;
                        } else {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    }
                    this.mTarget = method;
                    this.mSubject = context;
                }
                try {
                    // Reflection failures are rethrown as IllegalStateException, with the original
                    // exception kept as the cause.
                    method.invoke((Context) this.mSubject, view);
                    return;
                } catch (IllegalAccessException e2) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e2);
                } catch (InvocationTargetException e3) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e3);
                }
        }
    }

    /**
     * In reflection mode, mTarget and mSubject stay null until the first click fills them.
     */
    public AccountSwitcherClickHandler(View view, String methodName) {
        this.mMode = 1;
        this.mObject = view;
        this.mExtra = methodName;
    }
}
