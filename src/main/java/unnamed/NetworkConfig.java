/*
 * Keeps a context plus slots for a service and an HTTP client. When baseUrl is null, the
 * constructor also reads the count-badge setting and the update-notification preference, which
 * defaults to true.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import okhttp3.OkHttpClient;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.service.PlumaService;

public final class NetworkConfig {
  public final Context context;
  /**
   * The constructor does not set these two fields, so they stay null until assigned.
   */
  public PlumaService service;
  public OkHttpClient httpClient;

  public NetworkConfig(Context context, String baseUrl) {
    this.context = context;
    if (baseUrl == null) {
        boolean badgeEnabled = ReaderSettings.countBadgeEnabled;
        boolean isEnabled = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).
                                getBoolean("KEY_SHOW_UPDATE_NOTIFICATION", true);
    }
  }
}
