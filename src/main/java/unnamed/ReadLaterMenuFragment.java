/*
 * Menu fragment with four action buttons. It inflates its layout into a binding and routes every
 * button click to itself. It reads the bookmark method from its arguments, stores it in the
 * binding and picks a title from it. A click forwards the view id to the listener when there is
 * one, otherwise opens the settings activity. Both paths then dismiss the menu.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

public class ReadLaterMenuFragment extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    private static final String TAG = "le2";
    private static final String KEY_BOOKMARK_METHOD = "KEY_BOOKMARK_METHOD";
    public static final int DEFAULT_MODE = 0;
    public BsReadLaterMenuBinding binding;

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final Object obtainListener() {
        // A parent that is missing or is not a BaseFragment gives null.
        androidx.fragment.app.Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return (BaseFragment) parent;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BsReadLaterMenuBinding) DataBindingUtil.inflate(R.layout.bs_read_later_menu, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.readLaterButton.setOnClickListener(this);
        binding.pocketButton.setOnClickListener(this);
        binding.instapaperButton.setOnClickListener(this);
        binding.archiveButton.setOnClickListener(this);

        // requireArguments throws if no argument bundle was set. getInt returns 0 when the key is
        // absent, which equals DEFAULT_MODE.
        int bookmarkMethod = requireArguments().getInt(KEY_BOOKMARK_METHOD);

        binding.bookmarkMethod = bookmarkMethod;
        // The dirty bit is set under the binding's lock, then observers are notified and a rebind
        // is requested so the layout sees the new method.
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyChange();
        binding.requestRebind();

        // Methods other than 1 and 2, such as 0, set no title here.
        if (bookmarkMethod == 1) {
            binding.setTitle(getString(R.string.pocket));
        } else if (bookmarkMethod == 2) {
            binding.setTitle(getString(R.string.instapaper));
        }
    }

    @Override
    public final void onClick(View v) {
        Object listener = this.listener;
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), false));
        } else {
            startActivity(new Intent(getContext(), SettingsMainActivity.class));
        }
        // Runs after either branch, so the menu closes even when settings is opened.
        dismiss();
    }
}
