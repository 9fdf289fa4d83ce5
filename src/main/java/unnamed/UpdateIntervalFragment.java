/*
 * Dialog fragment for the feed update interval and push notification settings. onCreate turns the
 * stored interval in milliseconds into whole hours. onViewCreated shows those hours on a seek bar
 * from 0 to 24 with a matching label, and wires the slider, action button and push switch
 * listeners. updateSwitchState enables the push switch only when Google Play services are
 * available and the user is logged in, and locks the interval slider while push is on.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

public class UpdateIntervalFragment extends DialogFragmentBase {

    public static final int REQUEST_DEFAULT = 0;

    public int updateIntervalHours;
    public BsUpdateFeedsSettingBinding binding;

    @Override
    public final String getFragmentTag() {
        return "";
    }

    public final void updateIntervalLabel(int hours) {
        // Hours of 0 or less show a 30-minute label, so a stored 1800000 ms, which is 0 whole
        // hours, reads as 30 minutes.
        if (hours > 0) {
            String timeString;
            // More than one hour uses the plural string; exactly one hour uses the singular.
            if (hours > 1) {
                timeString = String.format(getString(R.string.update_hours), hours);
            } else {
                timeString = String.format(getString(R.string.update_hour), hours);
            }
            binding.intervalLabel.setText(timeString);
        } else {
            String timeString = String.format(getString(R.string.update_minutes), 30);
            binding.intervalLabel.setText(timeString);
        }
    }

    public final void updateSwitchState(boolean isEnabled) {
        boolean isFirebaseAvailable = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(Pluma.appContext) == com.google.android.gms.common.ConnectionResult.SUCCESS;
        boolean isLoggedIn = AppContainer.getInstance().isLoggedIn();

        boolean isSwitchEnabled = isFirebaseAvailable && isLoggedIn;
        if (isSwitchEnabled) {
            binding.pushSwitch.setEnabled(true);
            binding.pushRow.setAlpha(1.0f);
        } else {
            binding.pushSwitch.setEnabled(false);
            binding.pushRow.setAlpha(0.7f);
        }

        // Only when push is both allowed and usable is the interval slider disabled and dimmed to
        // half opacity.
        if (isEnabled && isSwitchEnabled) {
            binding.intervalRow.setAlpha(0.5f);
            binding.intervalSeekBar.setEnabled(false);
        } else {
            binding.intervalRow.setAlpha(1.0f);
            binding.intervalSeekBar.setEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext);
        // The default 28800000 ms divided by 3600000 ms per hour gives 8 hours; integer division
        // drops any remainder, so 5400000 ms becomes 1.
        long updateInterval = prefs.getLong("KEY_UPDATE_INTERVAL", 28800000L);
        int hours = (int) (updateInterval / (60 * 60 * 1000));
        this.updateIntervalHours = hours;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (BsUpdateFeedsSettingBinding) BindingInflater.inflate(R.layout.bs_update_feeds_setting, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.intervalSeekBar.setMax(24);
        // onCreate has already set updateIntervalHours, and the seek bar clamps any value above
        // its max of 24.
        binding.intervalSeekBar.setProgress(updateIntervalHours);
        updateIntervalLabel(updateIntervalHours);
        binding.intervalSeekBar.setOnSeekBarChangeListener(new SliderProgressListener(this));

        binding.actionButton.setOnClickListener(new ActionClickListener(this, 20));


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext);
        boolean allowPushNotifications = prefs.getBoolean("KEY_ALLOW_PUSH_NOTIFICATIONS", true);

        updateSwitchState(allowPushNotifications);
        binding.pushSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
    }
}
