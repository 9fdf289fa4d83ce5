/*
 * Builds the search screen in code: a one-line text field, a row of three filter radio buttons and
 * a two-page pager that fills the rest of the height. Each text change is pushed to whichever tabs
 * have registered in searchListener and searchResultsFragment. A filter click calls applyFilter,
 * which reruns the text already typed. The class of the story page is picked once, from the
 * account type read at creation.
 */
package brisarix.android.rss.reader.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Objects;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.CustomViewPager;
import unnamed.AppContainer;
import unnamed.SearchCallbacks;
import unnamed.SearchFilterClickListener;
import unnamed.SearchQueryListener;

/**
 * Searches the browsed account: page 0 lists matching stories (the tab for the account type),
 * page 1 matching feeds. The text field and the filter (everything, title, author) are passed to
 * whichever tab registered itself as searchListener / searchResultsFragment.
 */
public class GlobalSearchActivity extends AppCompatActivity {

    /** The views the search tabs reach through the activity. */
    public static final class Views {
        public final LinearLayout root;
        public final EditText searchField;
        /** The same field under the name the feed search tab uses. */
        public final EditText queryInput;
        public final CustomViewPager viewPager;

        /**
         * queryInput and searchField point at the one EditText, so either name reads and edits the
         * same text.
         */
        Views(LinearLayout root, EditText searchField, CustomViewPager viewPager) {
            this.root = root;
            this.searchField = searchField;
            this.queryInput = searchField;
            this.viewPager = viewPager;
        }
    }

    /** Request code shared by the screens that open search results. */
    public static int STATE = 0;

    public Views binding;
    public RadioGroup filterGroup;
    /**
     * Both stay null until a tab assigns itself, and every use checks for null, so text typed
     * before a tab registers is not forwarded to it.
     */
    public SearchQueryListener searchListener;
    public SearchCallbacks searchResultsFragment;
    /**
     * Set only by applyFilter, so it keeps its default of 0 until the first filter click.
     */
    public int filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        EditText searchField = new EditText(this);
        searchField.setSingleLine(true);
        searchField.setHint(R.string.global_search_hint);
        root.addView(searchField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        filterGroup = new RadioGroup(this);
        filterGroup.setOrientation(RadioGroup.HORIZONTAL);
        addFilter(R.id.filter_everything, R.string.search_filter_everything, 1);
        addFilter(R.id.filter_title, R.string.search_filter_title, 2);
        addFilter(R.id.filter_author, R.string.search_filter_author, 0);
        // check() does not run the buttons' click listeners, so no filtered search starts here.
        filterGroup.check(R.id.filter_everything);
        root.addView(filterGroup);

        CustomViewPager viewPager = new CustomViewPager(this);
        // FragmentPagerAdapter places its pages in the pager by view id and builds their tags from
        // it, so the pager needs an id before the adapter is set.
        viewPager.setId(android.view.View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left under the field and the
        // filters.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        binding = new Views(root, searchField, viewPager);
        setContentView(root);

        // Read once, so a change of account while this screen is open does not change which page
        // classes are built.
        final int accountType = AppContainer.getInstance().getAccountType();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only for a position the manager holds no fragment for yet, so
                // restored tabs are reused rather than built again.
                if (position == 1) {
                    return page("unnamed.ViewModelFragment");
                }
                if (accountType == Account.TYPE_INOREADER) {
                    return page("unnamed.FeedListFragment");
                }
                if (accountType == Account.TYPE_FEEDLY) {
                    return page("unnamed.ArticleListFragment3");
                }
                return page("unnamed.SearchFragment");
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = Objects.toString(s);
                if (searchListener != null) {
                    searchListener.onQueryChanged(query);
                }
                if (searchResultsFragment != null) {
                    // An empty field still reaches searchListener as "", while
                    // searchResultsFragment gets onSearchCleared instead of a search.
                    if (query.isEmpty()) {
                        searchResultsFragment.onSearchCleared();
                    } else {
                        searchResultsFragment.onSearchTextChanged(query);
                    }
                }
            }
        });
    }

    /**
     * Makes a search tab by class name through the FragmentManager's factory (as the manager does
     * when it restores tabs), so this screen is not tied to the tab classes at compile time.
     */
    private Fragment page(String className) {
        // instantiate loads the class by name and calls its public no-argument constructor; a
        // missing class or constructor throws at the first getItem for that page.
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
    }

    private void addFilter(int id, int label, int kind) {
        RadioButton button = new RadioButton(this);
        button.setId(id);
        button.setText(label);
        // Each button hands its own kind and this activity to the listener.
        button.setOnClickListener(new SearchFilterClickListener(this, kind));
        filterGroup.addView(button);
    }

    /** Searches the current text again with filter 0 (everything), 1 (title) or 2 (author). */
    public void applyFilter(int filter) {
        this.filter = filter;
        if (searchListener != null) {
            // Reruns the text already in the field, so switching filter needs no new typing; only
            // searchListener is told, searchResultsFragment is not.
            searchListener.updateQuery(filter, Objects.toString(binding.searchField.getText()));
        }
    }
}
