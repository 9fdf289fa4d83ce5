package brisarix.android.rss.reader.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.DispatchingListener;
import unnamed.Feed2;
import unnamed.FeedSettings;
import unnamed.Navigator;
import unnamed.ReaderSettings;
import unnamed.WidgetConfigBinding;

/**
 * Configuration screen of a home-screen widget (started by the launcher with the widget id). The
 * widget shows all stories (first switch), top stories (second switch), one feed (tab 0) or one
 * category (tab 1) of the current account; widgetType is that account's type (0 own, 1 Inoreader).
 * Apply stores the choice as KEY_WIDGET_SETTING:<id> ("accountType<>subscription<>widgetType"), which
 * the widget's list factory reads.
 */
public class WidgetConfigActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TabLayout.OnTabSelectedListener, View.OnClickListener {
    public static final int REQUEST_CODE = 0;

    public WidgetConfigBinding binding;
    public ViewGroup root;
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public int widgetType;
    /** The feed chosen in the feeds tab (SubscriptionSelectFragment sets it). */
    public FeedSettings selectedSubscription;
    /** The category chosen in the categories tab. */
    public Object otherSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Backing out leaves the widget unconfigured, so the launcher drops it.
        setResult(RESULT_CANCELED);
        if (getIntent().getExtras() != null) {
            widgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        root = FragmentScreen.setUp(this, R.layout.activity_widget_config, getString(R.string.widget_config_title));
        binding = new WidgetConfigBinding(root);
        widgetType = AppContainer.getInstance().getAccountType();

        binding.firstOptionSwitch.setOnCheckedChangeListener(this);
        binding.secondOptionSwitch.setOnCheckedChangeListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.widget_tab_feeds));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.widget_tab_categories));
        binding.tabLayout.addOnTabSelectedListener(this);
        showTab(0);
    }

    /** Shows the list of tab position (BaseActivity.showFragment adds it), after removing the one shown before. */
    public final void showTab(int position) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
        new DispatchingListener(this, 0).onPageSelected(position);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /** The two switches exclude each other and any feed or category chosen in the lists. */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        selectedSubscription = null;
        otherSelection = null;
        CompoundButton other = button == binding.firstOptionSwitch ? binding.secondOptionSwitch : binding.firstOptionSwitch;
        if (other.isChecked()) {
            other.setOnCheckedChangeListener(null);
            other.setChecked(false);
            other.setOnCheckedChangeListener(this);
        }
        // The list's own selection is cleared by showing the current tab's list again.
        int tab = binding.tabLayout.getSelectedTabPosition();
        showTab(tab < 0 ? 0 : tab);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.save_button) {
            return;
        }
        if (binding.firstOptionSwitch.isChecked()) {
            ReaderSettings.saveWidgetSetting("showAll", "showAll", widgetId, widgetType);
        } else if (binding.secondOptionSwitch.isChecked()) {
            ReaderSettings.saveWidgetSetting("showTopStories", "showTopStories", widgetId, widgetType);
        } else if (selectedSubscription != null) {
            ReaderSettings.saveWidgetSetting(selectedSubscription.getId(), "feedWidget", widgetId, widgetType);
        } else if (otherSelection instanceof Feed2) {
            ReaderSettings.saveWidgetSetting(((Feed2) otherSelection).getId(), "categoryWidget", widgetId, widgetType);
        } else {
            showInfoMessage(getString(R.string.widget_select_msg));
            return;
        }
        Navigator.refresh(Pluma.instance);
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, result);
        finish();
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
