package unnamed;

import android.widget.RadioGroup;

/**
 * Keeps the sort sheet's chosen sort code in step with its radio group (kind 0: SortMenuFragment).
 * The codes are the ones the sheet preselects from: first 1, second 0, third 5, fourth 4.
 */
public final class SortCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SortCheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortMenuFragment fragment = (SortMenuFragment) target;
        SortMenuBinding binding = fragment.binding;
        if (checkedId == binding.firstOption.getId()) {
            fragment.existingSort = 1;
        } else if (checkedId == binding.secondOption.getId()) {
            fragment.existingSort = 0;
        } else if (checkedId == binding.thirdOption.getId()) {
            fragment.existingSort = 5;
        } else if (checkedId == binding.fourthOption.getId()) {
            fragment.existingSort = 4;
        }
    }
}
