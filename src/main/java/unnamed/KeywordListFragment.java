package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * The global keyword filter's keywords (GlobalKeywordsFilterActivity): the keywords table rows of
 * the current filter type (filterMode: 0 blocked, 1 allowed) as chips, kept current
 * (ResultObserver 21). A click on a chip removes the keyword; the add button stores the typed one.
 */
public class KeywordListFragment extends BaseFragment implements ItemClickListener, View.OnClickListener {
    public KeywordListBinding binding;
    public KeywordAdapter adapter;
    public int filterMode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = KeywordListBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        filterMode = ReaderSettings.getGlobalKeywordFilterType();
        binding.keywordsRecycler.setLayoutManager(new FlowLayoutManager());
        adapter = new KeywordAdapter(requireContext(), new ArrayList(), filterMode);
        adapter.clickListener = this;
        binding.keywordsRecycler.setAdapter(adapter);
        binding.addButton.setOnClickListener(this);
        PlumaDb_Impl db = keywordDb();
        // DatabaseQuery 13: the keyword texts of one type.
        db.getInvalidationTracker().createLiveData(new String[]{"keywords"}, false, new DatabaseQuery(filterMode, 13))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 21));
    }

    private static PlumaDb_Impl keywordDb() {
        return (PlumaDb_Impl) AppContainer.getInstance().database.keywordDao().database;
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        final String keyword = (String) item;
        final int type = filterMode;
        DbExecutor.execute(keywordDb(), false, true, connection -> {
            QueryCursor statement = ((Database) connection).prepare("DELETE FROM keywords WHERE keyword = ? AND type = ?");
            try {
                statement.bindString(1, keyword);
                statement.bindLong(2, type);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = binding.keywordInput.getText();
        final String keyword = text != null ? text.toString().trim() : "";
        if (keyword.isEmpty()) {
            return;
        }
        if (keyword.length() > 20) {
            showInfoMessage("Keyword needs to be less than 20 characters.");
            return;
        }
        final int type = filterMode;
        DbExecutor.execute(keywordDb(), false, true, connection -> {
            QueryCursor statement = ((Database) connection).prepare("INSERT OR REPLACE INTO keywords (id, keyword, type) VALUES (?, ?, ?)");
            try {
                statement.bindString(1, type + ":" + keyword.toLowerCase());
                statement.bindString(2, keyword);
                statement.bindLong(3, type);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
        binding.keywordInput.setText("");
    }
}
