/*
 * Builds each onboarding page in code rather than from a layout: a vertical LinearLayout with a
 * title, a middle area and a full-width button, set as the activity's content. Each step passes
 * its title, content and click handler and keeps the returned page for its padded view and
 * snackbar anchor.
 */
package brisarix.android.rss.reader.onboarding;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;

/** Builds the plain page every onboarding step shows: a title, the step's content and a button. */
final class OnboardingScreen {

    private OnboardingScreen() {
    }

    static LinearLayout show(BaseActivity activity, int titleRes, View content, int buttonRes, View.OnClickListener onNext) {
        // 24dp in pixels; at density 2.0 pad is 48 px and the top padding is twice that, 96 px.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(activity);
        page.setId(brisarix.android.rss.reader.R.id.root_view);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(pad, pad * 2, pad, pad);

        TextView title = new TextView(activity);
        title.setText(titleRes);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        page.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (content != null) {
            // Height 0 with weight 1 lets the content take all space left between title and
            // button.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            lp.topMargin = pad;
            page.addView(content, lp);
        } else {
            // Without content an empty weighted view fills that space instead, so the button stays
            // at the bottom.
            page.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1f));
        }

        Button next = new Button(activity);
        next.setId(brisarix.android.rss.reader.R.id.next_button);
        next.setText(buttonRes);
        next.setOnClickListener(onNext);
        page.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        activity.setContentView(page);
        return page;
    }
}
