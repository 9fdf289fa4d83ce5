/*
 * Lets subclasses supply pages through createFragment, which getItem calls whenever the adapter
 * needs a page it does not hold.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** A FragmentStatePagerAdapter whose pages come from createFragment. */
public abstract class FragmentStatePagerBase extends FragmentStatePagerAdapter {

    public FragmentStatePagerBase(FragmentManager fm) {
        // Only the visible page is resumed, and the other pages that are kept stay no further than
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }
}
