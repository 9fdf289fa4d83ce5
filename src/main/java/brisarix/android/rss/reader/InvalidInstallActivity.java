/*
 * Builds the broken-install screen partly in code. FragmentScreen.setUp inflates the header layout
 * and sets the title. onCreate then hides the back button and fills fragment_container with a
 * padded vertical column holding the message and a support button. The button's click goes to
 * ActionClickListener with this activity and action 12. getPaddedView and getSnackbarAnchor give
 * BaseActivity the root_view from setUp and the container.
 */
package brisarix.android.rss.reader;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.views.RegularTextView;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;

/**
 * Shown instead of the app when the installation is broken. Its one action (ActionClickListener
 * 12) mails support with the app name and version.
 */
public class InvalidInstallActivity extends BaseActivity {

    public static final int SCREEN_ID = 12;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_invalid_install, getString(R.string.invalid_install_title));
        // Unlike setUp, this line has no null check, so the layout must contain back_button or it
        // throws a NullPointerException.
        findViewById(R.id.back_button).setVisibility(View.GONE);
        // 24 dp converted to pixels and truncated by the cast: at density 2.0 this is 48.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        RegularTextView message = new RegularTextView(this);
        message.setText(R.string.invalid_install_msg);
        content.addView(message);
        Button support = new Button(this);
        support.setId(R.id.support_button);
        support.setText(R.string.contact_support);
        support.setOnClickListener(new ActionClickListener(this, 12));
        content.addView(support);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(content);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
