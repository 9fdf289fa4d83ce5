package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/** Views of the onboarding text-size page (OnboardingPersonalizeActivity), by id. */
public final class OnboardingPersonalizeBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public OnboardingPersonalizeBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
