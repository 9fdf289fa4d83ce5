/*
 * Builds its list in code, with no layout: one row per read-later service, marked with a check
 * when a token is stored. A tap on an unmarked row runs its connect method, which checks pro
 * access first and then hands sign-in to whichever host type the activity is, before the sheet
 * closes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

/**
 * Sheet of the account's extensions, the read-later services (Pocket, Instapaper), opened from
 * the account switcher with KEY_SELECTED_ACCOUNT. A service with no stored token is signed in
 * to on tap: Pocket through the host activity's Pocket login, Instapaper on the settings screen,
 * which holds its sign-in form. Both need pro; without it the purchase screen opens.
 */
public class AccountExtensionsFragment extends BottomSheetDialogFragment {

    public final void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, AccountExtensionsFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16dp in pixels, for example 16 × 3.0 = 48 on a density-3 screen; it is used for the
        // sheet's padding and each row's vertical padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        // The token checks run once, here, so a sign-in made while the sheet is open only shows
        // when the sheet is built again.
        list.addView(row(context, pad, R.string.pocket, AppHelpers2.hasPocketAccessToken(context), v -> connectPocket()));
        list.addView(row(context, pad, R.string.instapaper, DataStoreUtils.hasInstapaperAccessToken(context), v -> connectInstapaper()));
        return list;
    }

    private TextView row(Context context, int pad, int title, boolean connected, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        row.setPadding(0, pad, 0, pad);
        row.setText(context.getString(title) + (connected ? "  \u2713" : ""));
        // A connected row gets no listener, so tapping it does nothing.
        if (!connected) {
            row.setOnClickListener(onClick);
        }
        return row;
    }

    private void connectPocket() {
        if (!DatabaseUtils.checkAccess()) {
            PurchaseProActivity.start(requireContext(), 1);
        } else if (getActivity() instanceof ServiceAuthHost) {
            ((ServiceAuthHost) getActivity()).startPocketAuth();
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startPocketLogin();
        }
        // Dismissed in every branch, including when the activity is neither host type and no
        // sign-in starts.
        dismiss();
    }

    private void connectInstapaper() {
        if (!DatabaseUtils.checkAccess()) {
            PurchaseProActivity.start(requireContext(), 1);
        } else if (getActivity() instanceof ServiceAuthHost) {
            ((ServiceAuthHost) getActivity()).startInstapaperAuth();
        } else {
            // Any other activity gets the settings screen, so unlike Pocket this tap always leads
            // somewhere.
            startActivity(new Intent(requireContext(), SettingsMainActivity.class));
        }
        dismiss();
    }
}
