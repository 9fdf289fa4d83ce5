package brisarix.android.rss.reader;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;

/**
 * The plain screen most secondary activities use: a header with a back button and a title above
 * R.id.fragment_container, which holds the screen's one fragment.
 */
public final class FragmentScreen {

    private FragmentScreen() {
    }

    /** Inflates layoutRes (a root_view holding back_button, screen_title and fragment_container). */
    public static ViewGroup setUp(BaseActivity activity, int layoutRes, CharSequence title) {
        activity.setContentView(layoutRes);
        ViewGroup root = activity.findViewById(R.id.root_view);
        ImageView back = activity.findViewById(R.id.back_button);
        if (back != null) {
            activity.setupBackButton(back);
        }
        TextView titleView = activity.findViewById(R.id.screen_title);
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        if (title != null) {
            activity.setTitle(title);
        }
        return root;
    }

    /**
     * Puts fragment into the container, once: after a recreation the fragment manager has
     * restored the previous one (savedInstanceState != null) and nothing is added.
     */
    public static void show(BaseActivity activity, Bundle savedInstanceState, Fragment fragment, Bundle args) {
        if (savedInstanceState != null) {
            return;
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /** The fragment currently in the container, or null. */
    public static Fragment current(BaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
