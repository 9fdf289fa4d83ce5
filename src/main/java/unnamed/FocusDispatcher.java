package unnamed;

import android.view.View;

/**
 * Focus listeners by kind. Kind 0 (DiscoverFragment's search field): gaining focus enters search
 * mode, so the clear and subscribe buttons show.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                if (hasFocus && !fragment.binding.searchMode) {
                    fragment.binding.setSearchMode(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
