/*
 * Groups callbacks for several screens behind one holder of a target object and a kind number.
 * Each method casts target to the type it expects: the login activity, the onboarding activity, a
 * fragment, a plain activity or the widget config activity. A caller must therefore build the
 * instance with the matching target, or the cast throws ClassCastException. The methods share no
 * other state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import brisarix.android.rss.reader.widget.WidgetConfigActivity;

public final class DispatchingListener {

    public final int kind;
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With no data intent nothing happens; otherwise the Google ID token from the intent goes to
     * the token service, and its reply is handled by a DelegatingAdapter wrapping the activity.
     */
    public void onActivityResult(Object obj) {
        PlumaLoginActivity activity = (PlumaLoginActivity) target;
        ActivityResult result = (ActivityResult) obj;
        int i = PlumaLoginActivity.REQUEST_CODE;
        if (result.getData() != null) {
            Intent intent = result.getData();
            // The account extra decides the outcome; the status extra is only used when the
            // account is missing. The token is read only when the status check passes.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                String idToken = task.getResult(ApiException.class).getIdToken();
                PlumaRestService.getTokenService().authenticateGoogleIdToken(idToken).enqueue(new DelegatingAdapter(activity, 26));
            } catch (ApiException e) {
                e.printStackTrace();
                activity.showError("Google Sign In Failed, error: " + e.getMessage());
                activity.loadingState.set(false);
                ErrorReporter.getInstance().recordException(e);
            }
        }
    }

    /**
     * Maps a size value to a label by half-open ranges: below 1 gives smaller, 1 up to 2 standard,
     * 2 up to 3 large and 3 up to 4 extra large. For example, 2.5 fails the first two tests and
     * returns large. Values of 4 or more, and NaN, fail every test and return the empty string.
     */
    public String formatLabel(float f) {
        OnboardingPersonalizeActivity activity = (OnboardingPersonalizeActivity) target;
        int i = OnboardingPersonalizeActivity.REQUEST_CODE;
        if (f < 1.0f) {
            return activity.getString(R.string.smaller);
        }
        if (f < 2.0f) {
            return activity.getString(R.string.standard);
        }
        if (f < 3.0f) {
            return activity.getString(R.string.large);
        }
        return f < 4.0f ? activity.getString(R.string.extra_large) : "";
    }

    /**
     * Opens a SubscriptionMenuFragment for the feed's id as a child of the target fragment, tagged
     * with that class's simple name.
     */
    public void onSuccess(Object obj) {
        Fragment listFragment = (Fragment) target;
        InoreaderFeed inoreaderFeed = (InoreaderFeed) obj;
        SubscriptionMenuFragment newInstance = SubscriptionMenuFragment.newInstance(1, inoreaderFeed.getId());
        newInstance.show(listFragment.getChildFragmentManager(), SubscriptionMenuFragment.class.getSimpleName());
    }

    /**
     * The object must be a URL string, and Glide ties the load to the activity's lifecycle.
     */
    public void loadImage(ImageView imageView, Object obj) {
        Activity activity = (Activity) target;
        String str = (String) obj;
        com.bumptech.glide.Glide.with(activity).load(str).into(imageView);
    }

    /**
     * Page 0 shows a list fragment and page 1 a selection fragment. Widget type 1 selects
     * ObservingFragment or InoreaderListFragment, and type 0 selects FeedListFragment or
     * FeedCategoriesFragment. Any other page or type calls showFragment not at all, so the shown
     * fragment stays.
     */
    public void onPageSelected(int i) {
        WidgetConfigActivity activity = (WidgetConfigActivity) target;
        int i2 = WidgetConfigActivity.REQUEST_CODE;
        if (i == 0) {
            int i3 = activity.widgetType;
            if (i3 == 1) {
                activity.showFragment(new ObservingFragment());
            } else if (i3 == 0) {
                activity.showFragment(new FeedListFragment());
            }
        } else if (i == 1) {
            int i4 = activity.widgetType;
            if (i4 == 1) {
                // Both selection fragments get the same flags: selection mode on and
                // multi-selection off.
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_SELECTION_MODE", true);
                bundle.putBoolean("KEY_MULTI_SELECTION", false);
                InoreaderListFragment listingFragment = new InoreaderListFragment();
                listingFragment.setArguments(bundle);
                activity.showFragment(listingFragment);
                return;
            } else if (i4 == 0) {
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("KEY_SELECTION_MODE", true);
                bundle2.putBoolean("KEY_MULTI_SELECTION", false);
                Fragment feedCategoriesFragment = new FeedCategoriesFragment();
                feedCategoriesFragment.setArguments(bundle2);
                activity.showFragment(feedCategoriesFragment);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }
}
