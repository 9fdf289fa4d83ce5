/*
 * ListenerFragment takes its listener from obtainListener and getListenerClass. Here that listener
 * is the parent fragment when it is a BaseFragment, and null for any other parent or none. With no
 * listener, a click only closes the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

/**
 * The subscriptions tab's options (bs_subscriptions_menu): update all feeds, reorder the categories, import OPML. A
 * click is reported to the parent list (SubscriptionListFragment.onMenuItemSelected) as its view id, then the sheet
 * closes.
 */
public class SubscriptionsMenuSheet extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    /**
     * Each id must exist in bs_subscriptions_menu, since onViewCreated calls setOnClickListener on
     * each findViewById result.
     */
    private static final int[] ROWS = {R.id.menu_update_all_button, R.id.menu_rearrange__button, R.id.menu_opml_import_button};

    @Override
    public String getFragmentTag() {
        return SubscriptionsMenuSheet.class.getSimpleName();
    }

    @Override
    public Object obtainListener() {
        // Checks the parent's type before handing it out, so the cast in onClick holds whenever
        // listener is set.
        return getParentFragment() instanceof BaseFragment ? getParentFragment() : null;
    }

    @Override
    public Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bs_subscriptions_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int row : ROWS) {
            view.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every row sends the same false flag, so the parent tells the options apart only by the
        // view id.
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), false));
        }
        dismiss();
    }
}
