package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import brisarix.android.rss.reader.R;

/**
 * The options sheet of one article (an article list's row menu): feed and title, share / favorite /
 * open in browser, mark read or unread, mark above / below read (vertical lists only:
 * KEY_VERTICAL_LIST_VIEW), read later, Pocket, Instapaper, play / play next / add to playlist, about
 * the feed. A click hands DialogResult(view id, article) to the parent fragment (BaseFragment's
 * handleActionClick; the article lists take the mark-read ids) and closes the sheet.
 * The views are filled by ResultObserver kind 11.
 */
public class OptionsSheet extends ListenerFragment<BaseFragment> implements View.OnClickListener {

    public FeedOptionsBinding binding;
    public Article article;

    public static OptionsSheet newInstance(Article article, boolean verticalList) {
        OptionsSheet sheet = new OptionsSheet();
        Bundle args = new Bundle();
        args.putSerializable("KEY_ARTICLE", article);
        args.putBoolean("KEY_VERTICAL_LIST_VIEW", verticalList);
        sheet.setArguments(args);
        return sheet;
    }

    public final void showSheet(FragmentManager fragmentManager) {
        show(fragmentManager);
    }

    @Override
    public final String getFragmentTag() {
        return OptionsSheet.class.getSimpleName();
    }

    @Override
    public final Object obtainListener() {
        return getParentFragment() instanceof BaseFragment ? (BaseFragment) getParentFragment() : null;
    }

    @Override
    public final Class<BaseFragment> getListenerClass() {
        return BaseFragment.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        article = (Article) requireArguments().getSerializable("KEY_ARTICLE");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bs_article_options, container, false);
        binding = new FeedOptionsBinding(root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The share / favorite / open row is shown (expanded); the Pocket and Instapaper rows only
        // for a connected account (hidden: Pocket, selected: Instapaper, as FeedOptionsBinding reads them).
        binding.expanded = true;
        binding.hidden = AppHelpers2.hasPocketAccessToken(requireContext());
        binding.selected = DataStoreUtils.hasInstapaperAccessToken(requireContext());
        synchronized (binding) {
            binding.dirtyFlags |= 0x1L | 0x2L | 0x8L;
        }
        new ResultObserver(this, 11).accept(article);
        View[] clickable = {binding.shareButton, binding.favoriteButton, binding.openInBrowserButton, binding.readRow,
                binding.unreadRow, binding.summaryRow, binding.contentRow, binding.readLaterRow, binding.pocketRow,
                binding.instapaperRow, binding.playButton, binding.playNextButton, binding.addToPlaylistButton,
                binding.aboutSubButton};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // The feed's row (thumbnail, title, last update) opens the feed's stories.
        view.findViewById(R.id.sub_shortcut_button).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), article));
        }
        dismiss();
    }
}
