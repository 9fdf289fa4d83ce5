/*
 * Routes checkbox and switch changes from several screens through one listener class, choosing the
 * action by the type given at construction and casting target to the matching screen object. Kind
 * 1 stores a subscription's notification setting, 2 toggles keyword filtering, 3 tracks OPML
 * export selections and 4 switches the system theme. Every other kind stores the push notification
 * preference.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    /**
     * obj must be of the class the chosen type expects, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public CheckedChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 1:
                SubscriptionMenuFragment subscriptionMenuFragment = (SubscriptionMenuFragment) this.target;
                // Skips the change when the fragment is detached or no item is selected.
                if (subscriptionMenuFragment.isAdded() && subscriptionMenuFragment.selectedItem != null) {
                    subscriptionMenuFragment.selectedItem.updateNotificationSetting(z);
                    return;
                }
                return;
            case 2:
                KeywordFilterFragment keywordFilterFragment = (KeywordFilterFragment) this.target;
                if (keywordFilterFragment.feed != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the filter settings show only while
                    // filtering is on.
                    keywordFilterFragment.binding.filterConfigContainer.setVisibility(z ? 0 : 8);
                    keywordFilterFragment.feed.setFilterEnabled(z);
                    return;
                }
                return;
            case 3:
                CheckableViewHolder checkableViewHolder = (CheckableViewHolder) this.target;
                OpmlAdapter opmlAdapter = (OpmlAdapter) checkableViewHolder.parentRef.get();
                if (opmlAdapter != null) {
                    HashMap hashMap = opmlAdapter.selectedItems;
                    Object obj = checkableViewHolder.data;
                    if (obj != null) {
                        if (z) {
                            ExportOptions exportOptions = (ExportOptions) obj;
                            String str = exportOptions.label;
                            // In single-select mode, checking one row first drops whatever was
                            // selected; with "B" selected, checking "A" leaves only "A".
                            if (!opmlAdapter.multiSelect && hashMap.size() > 0) {
                                hashMap.clear();
                            }
                            // Entries are keyed by label, so two options with the same label share
                            // one slot.
                            if (!hashMap.containsKey(str)) {
                                hashMap.put(str, exportOptions);
                                return;
                            }
                            return;
                        }
                        String str2 = ((ExportOptions) obj).label;
                        // Unchecking in single-select mode empties the whole map, not just this
                        // row's label.
                        if (!opmlAdapter.multiSelect) {
                            if (hashMap.size() > 0) {
                                hashMap.clear();
                                return;
                            }
                            return;
                        } else if (hashMap.containsKey(str2)) {
                            hashMap.remove(str2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ThemeDialog themeDialog = (ThemeDialog) this.target;
                themeDialog.binding.setUseSystemTheme(z);
                ReaderSettings.setSystemTheme(z);
                return;
            default:
                // Every type other than 1 to 4, including 0, lands here.
                UpdateIntervalFragment updateIntervalFragment = (UpdateIntervalFragment) this.target;
                if (updateIntervalFragment.isAdded()) {
                    boolean z2 = ReaderSettings.reloadPending;
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the switch update below does not wait on storage.
                    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putBoolean("KEY_ALLOW_PUSH_NOTIFICATIONS", z).apply();
                    updateIntervalFragment.updateSwitchState(z);
                    return;
                }
                return;
        }
    }
}
