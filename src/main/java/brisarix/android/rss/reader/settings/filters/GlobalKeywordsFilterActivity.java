/*
 * Lets the user turn the global keyword filter on or off, pick the blocked or allowed type, and
 * edit the keywords of that type. The switch and the segmented control each save their state
 * through ReaderSettings when they change, passing the other's current value along with it. The
 * segment also writes the chosen type into the view model's store, which decides which keywords
 * appear as chips. Tapping a chip posts a removal task; the add button posts an insert task, both
 * through AppContainer.post.
 */
package brisarix.android.rss.reader.settings.filters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.Collections;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Keyword;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import unnamed.DbHelper;
import unnamed.FilterConfigBinding;
import unnamed.FontCache;
import unnamed.GlobalKeywordsViewModel;
import unnamed.ItemClickListener;
import unnamed.KeywordAdapter;
import unnamed.KeywordDao;
import unnamed.KeywordInsert;
import unnamed.MarkerSyncTask;
import unnamed.PreferenceStore;
import unnamed.ReaderSettings;
import unnamed.ResultObserver;
import unnamed.StringUtils2;

/**
 * Global keyword filter (Settings keyword_filter_button, Pro only: SettingsFragment checks
 * DatabaseUtils.isProUser before starting it). The plain screen (header over fragment_container)
 * holding the filter layout (fragment_filter), driven as KeywordFilterFragment drives it for one
 * feed: the switch and the blocked / allowed control are the user's setting
 * (ReaderSettings.setGlobalKeywordFilter); GlobalKeywordsViewModel lists the keywords of the chosen
 * type (KEY_GLOBAL_KEYWORDS_TYPE) as chips (ResultObserver 21). A click on a chip removes its
 * keyword (MarkerSyncTask 0); the add button stores the typed one under the chosen type.
 */
public class GlobalKeywordsFilterActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {

    public FilterConfigBinding binding;
    public KeywordAdapter adapter;
    /** The chosen type: 0 blocked, 1 allowed. */
    public int filterMode;
    public GlobalKeywordsViewModel viewModel;
    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shell layout supplies the header and fragment_container; the filter layout is
        // attached inside it next.
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_global_keywords));
        // attachToRoot true puts the inflated filter view straight into fragment_container.
        binding = (FilterConfigBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_filter,
                findViewById(R.id.fragment_container), true);
        filterMode = ReaderSettings.getGlobalKeywordFilterType();
        // Initial values are set before any listener is attached, so loading them writes nothing
        // back to the settings.
        binding.filterSwitch.setChecked(ReaderSettings.isGlobalKeywordFilterEnabled());
        binding.filterConfigContainer.setVisibility(binding.filterSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.segmentedControl.setSelectedSegment(filterMode, false);
        showNote();
        binding.segmentButtonOne.setTextTypeface(FontCache.getMenuBoldFont());
        binding.segmentButtonTwo.setTextTypeface(FontCache.getMenuBoldFont());
        binding.segmentButtonOne.setSelectedTextTypeface(FontCache.getMenuBoldFont());
        binding.segmentButtonTwo.setSelectedTextTypeface(FontCache.getMenuBoldFont());

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAlignment(FlowLayoutManager.Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        binding.keywordsRecycler.setLayoutManager(flowLayoutManager);

        // ViewModelProvider keeps one GlobalKeywordsViewModel for this activity across rotation;
        // the factory runs only when none is held yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new GlobalKeywordsViewModel(getApplication(), new PreferenceStore()));
            }
        }).get(GlobalKeywordsViewModel.class);
        // The listed type follows the chosen one.
        viewModel.repository.putInt("KEY_GLOBAL_KEYWORDS_TYPE", filterMode);
        // With this activity as owner, chip updates stop once the screen is destroyed.
        viewModel.keywordsLiveData.observe(this, new ResultObserver(this, 21));

        binding.filterSwitch.setOnCheckedChangeListener((button, checked) -> {
            binding.filterConfigContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
            // Saves the switch together with the current type, so the two are written as one
            // setting.
            ReaderSettings.setGlobalKeywordFilter(checked, filterMode);
        });
        binding.segmentedControl.setOnPositionChangedListener(position -> {
            // filterMode changes first because showNote reads it and later adds store new keywords
            // under it.
            filterMode = position;
            showNote();
            ReaderSettings.setGlobalKeywordFilter(binding.filterSwitch.isChecked(), position);
            // Switching type changes which keywords the chips list.
            viewModel.repository.putInt("KEY_GLOBAL_KEYWORDS_TYPE", position);
        });
        binding.addButton.setOnClickListener(this);
    }

    private void showNote() {
        // The note matches the chosen type: 1 shows the allowed message, any other value the
        // blocked one.
        binding.filterNote.setText(filterMode == 1 ? R.string.filter_allowed_msg : R.string.filter_blocked_msg);
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        // The adapter's items are id strings, cast here and handed to MarkerSyncTask kind 0 for
        // removal.
        AppContainer.post(new MarkerSyncTask(AppContainer.getInstance(), (String) item, 0));
    }

    @Override
    public void onClick(View view) {
        CharSequence text = binding.keywordInput.getText();
        // A null text counts as empty, and whitespace is trimmed, so "  Crypto " becomes "Crypto",
        // length 6.
        String keyword = text != null ? text.toString().trim() : "";
        if (keyword.isEmpty()) {
            return;
        }
        // Longer input is refused with a message, and the field keeps its text so it can be
        // shortened.
        if (keyword.length() > 20) {
            showInfoMessage("Keyword needs to be less than 20 characters.");
            return;
        }
        // A keyword's id is its normalized text, as MarkerSyncTask 0 finds it to remove it.
        Keyword row = new Keyword(StringUtils2.normalizeLabel(keyword), keyword, filterMode);
        KeywordDao dao = AppContainer.getInstance().database.keywordDao();
        // The dao is fetched here and the insert runs inside the posted task; the field is cleared
        // without waiting for that task.
        AppContainer.post(() -> DbHelper.performBlocking(dao.db, false, true, new KeywordInsert(dao, 8, Collections.singletonList(row))));
        binding.keywordInput.setText("");
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
