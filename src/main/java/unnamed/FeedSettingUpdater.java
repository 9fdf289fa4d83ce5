/*
 * Applies one feed's on/off setting: mode 0 handles the auto-save flag and any other mode the
 * notification flag. run writes the flag to the local database through a blocking FlagQuery, then,
 * only for a logged-in user, sends it to the REST API with the stored auth token.
 */
package unnamed;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class FeedSettingUpdater implements Runnable {
    /**
     * 0 picks the auto-save branch; every other value, not only 1, falls to the notification
     * branch.
     */
    public final int mode;
    public final FeedFilterSource feedRef;
    public final boolean enabled;

    public FeedSettingUpdater(FeedFilterSource feedFilterSource, boolean enabled, int mode) {
        this.mode = mode;
        this.feedRef = feedFilterSource;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int enabledFlag = this.enabled ? 1 : 0;
        switch (this.mode) {
            case 0:
                MediaNotificationHelper mediaNotificationHelper = AppContainer.getInstance().services.getMediaNotificationHelper();
                String feedId = this.feedRef.feed.getId();
                // The local write always happens, before and independent of the network call.
                DatabaseCalls.performBlocking((PlumaDb_Impl) mediaNotificationHelper.database, false, true,
                        new FlagQuery(8, feedId, enabledFlag != 0));
                if (AppContainer.getInstance().isLoggedIn()) {
                    StringUtils.executeCall(PlumaRestService.getApi().updateFeedAutoSaveSetting(
                            AuthConfig.token, this.feedRef.feed.getId(), enabledFlag)
                    );
                }
                return;
            default:
                MediaNotificationHelper mediaNotificationHelper2 = AppContainer.getInstance().services.getMediaNotificationHelper();
                String notificationFeedId = this.feedRef.feed.getId();
                // The local flag is stored as given while the server receives 1 ^ flag: enabled
                // gives true locally and 0 remotely.
                DatabaseCalls.performBlocking((PlumaDb_Impl) mediaNotificationHelper2.database, false, true,
                        new FlagQuery(6, notificationFeedId, enabledFlag != 0));
                if (AppContainer.getInstance().isLoggedIn()) {
                    // The server setting is the inverse of the local flag.
                    StringUtils.executeCall(PlumaRestService.getApi().updateFeedNotificationSetting(
                            AuthConfig.token, this.feedRef.feed.getId(), 1 ^ enabledFlag)
                    );
                }
                return;
        }
    }
}
