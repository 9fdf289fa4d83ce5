/*
 * Shows a menu of actions for one bookmarked article and hands the chosen action to a BaseFragment
 * listener. When the view is created, it reads the bookmark id from its arguments, picks a
 * bookmark data source by the primary read-later mode and observes it for the view's lifetime.
 * Every button tap ends with dismissal. A tap on any button other than the close button is first
 * sent to the listener as a DialogResult that carries the button id and menuListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import brisarix.android.rss.reader.R;

public class BookmarkViewMenuFragment extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    public ArticleItem menuListener;

    public BsBookmarkViewMenuBinding binding;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
        updateSettingsUI(view);
        this.binding.markReadButton.setOnClickListener(this);
        this.binding.deleteButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        this.binding.openButton.setOnClickListener(this);
    }

    private void updateSettingsUI(View view) {
        AppHelpers2.hasPocketAccessToken(view.getContext());
        DataStoreUtils.hasInstapaperAccessToken(view.getContext());
    }

    private void setupViewModel() {
        // Arguments must be set; without a bookmark id nothing is observed.
        String bookmarkId = getArguments().getString("KEY_BOOKMARK_ID");
        if (bookmarkId != null) {
            ArticleSearchViewModel vm = new ViewModelProvider(this).get(ArticleSearchViewModel.class);
            MediatorLiveData mediatorLiveData = new MediatorLiveData();
            AppContainer appContainer = AppContainer.getInstance();
            int primaryReadLaterMode = ReaderSettings.getPrimaryReadLaterMode();
            LiveData<List<ArticleWithFeed>> filteredLiveData = null;

            // Mode 1 reads through the Pocket loader and mode 2 through the Instapaper DAO. Any
            // other mode leaves the mediator with no source, so its observer gets no values.
            if (primaryReadLaterMode == 1) {
                filteredLiveData = appContainer.database.getPocketLoader().getBookmarkLiveData(bookmarkId);
            }
            else if (primaryReadLaterMode == 2) {
                filteredLiveData = appContainer.database.getInstapaperDao().getBookmarkLiveData(bookmarkId);
            }
            if (filteredLiveData != null) {
                mediatorLiveData.addSource(filteredLiveData, new ObserverAdapter(mediatorLiveData, 3));
            }
            // Bound to the view lifecycle owner, so observation stops when the view is destroyed
            // rather than when the fragment is.
            mediatorLiveData.observe(
                    getViewLifecycleOwner(),
                    new ResultObserver(this, 13));
        }
    }

    @Override
    public final void onClick(View v) {
        // The close button only dismisses. With a null listener the tap is dropped, but the menu
        // still closes.
        if (v.getId() != R.id.close_button) {
            if (listener != null) {
               ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), this.menuListener));
            }
        }
        dismiss();
    }

    @Override
    public final String getFragmentTag() {
        return "vp";
    }

    @Override
    public final Object obtainListener() {
        // A target fragment takes precedence over the parent fragment.
        Object targetFragment = getTargetFragment();
        if (targetFragment instanceof BaseFragment) {
            return (BaseFragment) targetFragment;
        }
        // The reader's page shows this menu on its own child fragment manager (ArticleViewFragment).
        if (getParentFragment() instanceof BaseFragment) {
            return (BaseFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BsBookmarkViewMenuBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

}
