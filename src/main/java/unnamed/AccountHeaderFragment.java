package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

/**
 * Header showing the selected account (icon, title, subtitle), kept current while the users and
 * accounts tables change (ResultObserver 26).
 */
public class AccountHeaderFragment extends BaseFragment {
    public AccountHeaderBinding accountBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account_header, container, false);
        // Only the avatar, title and subtitle of the header exist in this layout.
        accountBinding = new AccountHeaderBinding(null, root,
                (RoundedImageView) root.findViewById(R.id.account_avatar), null, null, null,
                (MenuBoldTextView) root.findViewById(R.id.account_title), null,
                (MenuSemiBoldTextView) root.findViewById(R.id.account_subtitle), null, null);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppContainer container = AppContainer.getInstance();
        // QueryCallable 3: the selected account with its user.
        ((PlumaDb_Impl) container.database).getInvalidationTracker()
                .createLiveData(new String[]{"users", "accounts"}, false, connection -> new QueryCallable(container, 3).call())
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 26));
    }
}
