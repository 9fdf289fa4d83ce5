/*
 * Supplies one article page per entry in a list of article URLs to a fragment state pager. The
 * constructor fixes every choice up front: bookmarkType, readType, the mark-read flag, and a
 * JavaScript flag taken from the signed-in user's preferences or else from the default shared
 * preferences. createFragment picks a fragment class, checking bookmarkType 1 to 3 first, then
 * readType 1 or 2, then a default. It fills the fragment's argument Bundle with the URL, the
 * JavaScript flag and a 1-based position out of the list size. getCount reports the same list's
 * size, so the list drives both.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public final class ArticlePagerAdapter extends FragmentStatePagerBase {

    /**
     * Raw list whose elements createFragment casts to String, so a non-String element fails with
     * ClassCastException when its page is built. The field is public and not final, and both
     * getCount and createFragment read it on every call, so a replaced list is seen the next time
     * the pager asks.
     */
    public List articleUrls;

    public final int readType;

    public final boolean markReadOnOpen;

    public final int bookmarkType;

    /**
     * Read once in the constructor, so a later preference change only reaches adapters created
     * afterwards.
     */
    public final boolean javaScriptEnabled;

    public ArticlePagerAdapter(FragmentManager fm, List mArticleUrls, int readType, int bookmarkType, boolean markReadOnOpen) {
        super(fm);
        this.articleUrls = mArticleUrls;
        this.readType = readType;
        this.markReadOnOpen = markReadOnOpen;
        this.bookmarkType = bookmarkType;
        // The signed-in user's preference wins over the local setting
        User user = AppContainer.getInstance().getCurrentUser();
        UserPreferences preferences;
        boolean enableJavaScript;
        // The assignment inside the condition reads user.preferences only after the user is known
        // to be non-null; a user with no preferences falls through to the local setting, which
        // defaults to false.
        if (user != null && (preferences = user.preferences) != null) {
            enableJavaScript = preferences.enableJavaScript;
        } else {
            enableJavaScript = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .getBoolean("KEY_ENABLE_JAVA_SCRIPT", false);
        }
        javaScriptEnabled = enableJavaScript;
    }

    @Override
    public final int getCount() {
        return articleUrls.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        String articleUrl;
        int total;
        Bundle args;

        // bookmarkType is checked before readType, so a bookmarkType of 1, 2 or 3 overrides
        // readType and markReadOnOpen entirely. Type 1 stores the URL with putString and passes
        // neither the mark-read flag nor the third-party flag.
        if (bookmarkType == 1) {
            articleUrl = (String) articleUrls.get(position);
            total = articleUrls.size();

            args = new Bundle();
            args.putString("KEY_ARTICLE_URL", articleUrl);
            args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
            // The index is 1-based: with five URLs, position 2 gives index 3 of total 5.
            args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
            args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);

            fragment = new ArticlePreviewFragment();
            fragment.setArguments(args);
            return fragment;
        } else if (this.bookmarkType == 2) {
            articleUrl = (String) articleUrls.get(position);
            total = articleUrls.size();

            args = new Bundle();
            args.putSerializable("KEY_ARTICLE_URL", articleUrl);
            args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
            args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
            args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);
            // Bookmark types 2 and 3 always force mark-read on open and the third-party flag,
            // whatever markReadOnOpen holds; the two branches differ only in the fragment class.
            args.putBoolean("KEY_MARK_READ_ON_OPEN", true);
            args.putBoolean("KEY_IS_THIRD_PARTY_BOOKMARK", true);
            fragment = new BookmarkArticleFragment();
            fragment.setArguments(args);
            return fragment;
        } else if (this.bookmarkType == 3) {
            articleUrl = (String) articleUrls.get(position);
            total = articleUrls.size();

            args = new Bundle();
            args.putSerializable("KEY_ARTICLE_URL", articleUrl);
            args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
            args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
            args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);
            args.putBoolean("KEY_MARK_READ_ON_OPEN", true);
            args.putBoolean("KEY_IS_THIRD_PARTY_BOOKMARK", true);
            fragment = new ReadLaterArticleSource();
            fragment.setArguments(args);
            return fragment;
        }

        // Reached only when bookmarkType is none of 1, 2 or 3; from here on, markReadOnOpen is
        // passed through as given.
        boolean mMarkReadOnOpen = markReadOnOpen;
        int mReadType = readType;
        if (mReadType == 1) {
            articleUrl = (String) articleUrls.get(position);
            total = articleUrls.size();

            args = new Bundle();
            args.putSerializable("KEY_ARTICLE_URL", articleUrl);
            args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
            args.putBoolean("KEY_MARK_READ_ON_OPEN", mMarkReadOnOpen);
            args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
            args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);
            args.putBoolean("KEY_IS_PREVIEW", false);

            fragment = new InoreaderSyncFragment();
            fragment.setArguments(args);
            return fragment;
        } else if (mReadType == 2) {
            articleUrl = (String) articleUrls.get(position);
            total = articleUrls.size();

            args = new Bundle();
            args.putSerializable("KEY_ARTICLE_URL", articleUrl);
            args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
            args.putBoolean("KEY_MARK_READ_ON_OPEN", mMarkReadOnOpen);
            args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
            args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);

            // readType 2 sets neither a preview flag nor a third-party flag, unlike readType 1 and
            // the default branch.
            fragment = new ArticleDeletionDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        articleUrl = (String) articleUrls.get(position);
        total = articleUrls.size();

        args = new Bundle();
        args.putSerializable("KEY_ARTICLE_URL", articleUrl);
        args.putBoolean("KEY_JAVA_SCRIPT", this.javaScriptEnabled);
        args.putBoolean("KEY_MARK_READ_ON_OPEN", mMarkReadOnOpen);
        args.putInt("KEY_CURRENT_ARTICLE_INDEX", position + 1);
        args.putInt("KEY_TOTAL_ARTICLE_COUNT", total);
        args.putBoolean("KEY_IS_PREVIEW", false);
        // Every readType other than 1 or 2 ends here, including 0 and negative values, with both
        // the preview and third-party flags false.
        args.putBoolean("KEY_IS_THIRD_PARTY_BOOKMARK", false);

        fragment = new ReadLaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
