/*
 * Shows a form for naming a new category, optionally offering topic chips passed in the arguments
 * under KEY_FEED_TOPICS. Tapping a chip copies its text, first letter upper-cased, into the name
 * field. Pressing add with a name of at least three characters locks the form, shows progress and
 * starts a CategoryCreateTask with the name in the background; shorter names get a snackbar.
 * saveCategory sets the sort index, inserts the category, and posts either a CategoryCreateTask
 * carrying the new id or a ShowErrorTask to the main thread.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.snackbar.Snackbar;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Category;

public class NewCategoryDialog extends ListenerFragment<MessageCallback> implements View.OnClickListener, ItemClickListener {

    /**
     * Set in onCreateView; every other method that touches it assumes the view already exists.
     */
    public NewCategoryBinding binding;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final String getFragmentTag() {
        return "dy1";
    }

    @Override
    public final MessageCallback obtainListener() {
        // Prefers getActivity() when it implements MessageCallback, then falls back to the parent fragment; null when neither
        // does.
        if (getActivity() instanceof MessageCallback) {
            return (MessageCallback) getActivity();
        }
        androidx.fragment.app.Fragment parent = getParentFragment();
        if (parent instanceof MessageCallback) {
            return (MessageCallback) parent;
        }
        return null;
    }

    @Override
    public final Class getListenerClass() {
        return MessageCallback.class;
    }



    /**
     * Busy state: progress shown, idle view hidden, input and add button disabled with the button
     * greyed; requireContext throws if the fragment is detached.
     */
    public final void showProgress () {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.nameInput.setEnabled(false);
        binding.addCategoryButton.setEnabled(false);
        binding.idleView.setVisibility(View.GONE);
        binding.addCategoryButton.setTextColor(requireContext().getColor(R.color.light_gray));
    }

    /**
     * Saves the category with the next sort index. On success posts its id, otherwise shows an error.
     */
    public final void saveCategory(PlumaDb plumaDb, Category category) {
        // Runs DatabaseQueryTask2(20) on the DAO's database through DbExecutor and adds one, so a
        // result of 4 gives sortIndex 5.
        category.sortIndex = ((Integer) DbExecutor.runTask((PlumaDb_Impl) plumaDb.categoryDao().database, true, false, new DatabaseQueryTask2(20))).intValue() + 1;
        long res = plumaDb.categoryDao().insert(category);
        if (res != -1L) { // -1 means the insert failed
            String categoryId = category.getId();
            // The id goes to the main thread in a CategoryCreateTask with action 1, unlike the
            // action 0 task that onClick starts in the background with the name.
            Pluma.executors.runOnMainThread(new CategoryCreateTask(this, categoryId, 1));
        } else {
            showCategoryError();
        }
    }

    /** The category could not be created (no account user id, or the insert failed). */
    public final void onCreateFailed() {
        showCategoryError();
    }

    public final void showCategoryError() {
            // Both failure paths end here and post to the main thread, so they can be reached from
            // background work.
            Pluma.executors.runOnMainThread(new ShowErrorTask(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned root becomes the fragment's view.
        binding = (NewCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.bs_new_category, container, false);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; adjust-resize lets the
        // layout shrink for the soft keyboard.
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public final void onItemClick(int pos, View view, Object object) {
        // The adapter's item is expected to be a String; any other type throws ClassCastException
        // here.
        String topic = (String) object;
        // Empty topics are skipped so charAt(0) cannot fail, and isAdded keeps a detached fragment
        // from touching the view.
        if (isAdded() && !topic.isEmpty()) {
            // For example "science" becomes "Science"; toUpperCase uses the default locale.
            topic = String.valueOf(topic.charAt(0)).toUpperCase() + topic.subSequence(1, topic.length());
            binding.nameInput.setText(topic);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or that list, the topic list gets no layout manager or adapter and
            // stays empty.
            ArrayList<String> topics = bundle.getStringArrayList("KEY_FEED_TOPICS");
            if (topics != null) {
                FlowLayoutManager layoutManager = new FlowLayoutManager();
                layoutManager.setAlignment(FlowLayoutManager.Alignment.LEFT);
                layoutManager.setAutoMeasureEnabled(true);
                binding.topicsList.setLayoutManager(layoutManager);
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(requireContext(), topics, 7);
                // Chip taps come back to onItemClick through this listener.
                multiTypeAdapter.selectionListener = this;
                binding.topicsList.setAdapter(multiTypeAdapter);
            }
        }
        // Registered whether or not topics were supplied.
        binding.addCategoryButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.add_category_button) {
            CharSequence text = binding.nameInput.getText();
            if (text != null) {
                String categoryName = text.toString();
                // For example "ab" gets the snackbar and "abc" starts creation.
                if (!categoryName.isEmpty() && categoryName.length() >= 3) {
                    showProgress();
                    Pluma.executors.runInBackground(new CategoryCreateTask(this, categoryName, 0));
                } else {
                    String message = getString(R.string.category_name);
                    View anchor = getView();
                    // The message is shown only while the view exists.
                    if (anchor != null) {
                        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT);
                        snackbar.setAnchorView(anchor);
                        snackbar.show();
                    }
                }
            }
        }
    }

}
