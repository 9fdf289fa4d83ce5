package unnamed;

/**
 * An activity that can sign in to the read-later services. SettingsFragment asks its host for
 * this when the user picks Instapaper or Pocket without a stored token.
 */
public interface ServiceAuthHost {

    void startInstapaperAuth();

    void startPocketAuth();
}
