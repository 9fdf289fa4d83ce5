package unnamed;

import android.widget.CompoundButton;

/**
 * The switches of SubscriptionSettingsFragment. kind 0: mute notifications of the feed;
 * kind 1: save the feed's new articles to read later. Ignored until the feed has loaded.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubscriptionSettingsFragment fragment;
    public final int kind;

    public SwitchCheckListener(SubscriptionSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        FeedSettings subscription = fragment.subscription;
        if (!fragment.isAdded() || subscription == null) {
            return;
        }
        if (kind == 0) {
            subscription.updateNotificationSetting(checked);
        } else if (kind == 1 && subscription.autoAddToReadLater() != checked) {
            subscription.setAutoAddToReadLater(checked);
        }
    }
}
