/*
 * Adapts a corner-radius property to MaterialButton by casting the target and delegating to two
 * static MaterialButton helpers; a target of any other class fails the cast.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonCornerRadiusProperty extends DbExecutor {
    @Override
    public final void setCornerRadius(CornerRadiusTarget target, float r) {
        MaterialButton.c((MaterialButton) target, r);
    }

    @Override
    public final float getCornerRadius(CornerRadiusTarget target) {
        return MaterialButton.b((MaterialButton) target);
    }
}
