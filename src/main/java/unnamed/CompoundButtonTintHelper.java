/*
 * Applies a stored tint list and tint mode to the button drawable of a CompoundButton or to the
 * check mark of a TintedCheckedTextView, and reads the button drawable and tint from styled
 * attributes. The applyTint and applyTintMode flags decide which of tintList and tintMode the
 * apply methods use; when both are false the drawable is left untouched. view must be a
 * CompoundButton for applyButtonTint and loadAttributes, and a TintedCheckedTextView for
 * applyCheckMarkTint, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean tintDirty;
    public boolean applyTint = false;
    public boolean applyTintMode = false;
    public final TextView view;

    public CompoundButtonTintHelper(TextView view){
        this.view = view;
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton)view;
        Drawable originalButtonDrawable = compoundButton.getButtonDrawable();
        if (originalButtonDrawable == null) {
            return;
        }
        if (applyTint || applyTintMode) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views sharing the same drawable resource.
            Drawable buttonDrawable = originalButtonDrawable.mutate();
            if (applyTint) {
                buttonDrawable.setTintList(tintList);
            }
            if (applyTintMode) {
                buttonDrawable.setTintMode(tintMode);
            }
            // Re-applying the view's current drawable state lets a stateful tint list resolve the
            // color for, say, the checked state straight away.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark drawable.
     */
    public void applyCheckMarkTint() {
        TintedCheckedTextView checkedTextView = (TintedCheckedTextView)view;
        Drawable originalCheckDrawable = checkedTextView.getCheckMarkDrawable();
        if (originalCheckDrawable == null) {
            return;
        }
        if (applyTint || applyTintMode) {
            Drawable checkDrawable = originalCheckDrawable.mutate();
            if (applyTint) {
                checkDrawable.setTintList(tintList);
            }
            if (applyTintMode) {
                checkDrawable.setTintMode(tintMode);
            }
            if (checkDrawable.isStateful()) {
                checkDrawable.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(checkDrawable);
        }
    }

    /**
     * Reads the chipGroupAttrs styleable: index 1 is tried first as the button drawable, index 0
     * is the fallback, index 2 sets the tint list and index 3 the tint mode.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr){
        CompoundButton compoundButton = (CompoundButton)view;
        ShapeSpec shapeSpec =
                ShapeSpec.obtainStyledAttributes(defStyleAttr, 0, compoundButton.getContext(), attrs,
                        StyleableAttrs2.chipGroupAttrs);
        ViewKeyHelper.saveAttributeDataForStyleable(
                compoundButton, compoundButton.getContext(), StyleableAttrs2.chipGroupAttrs, attrs,
                (TypedArray) shapeSpec.typedArray, defStyleAttr);
        try {
            TypedArray a = (TypedArray) shapeSpec.typedArray;
            loadButton:
            {
                if (a.hasValue(1)) {
                    int resourceId = a.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(
                                    DrawableUtils.loadDrawable(compoundButton.getContext(), resourceId));
                            // Leaving the labeled block skips the index 0 fallback once index 1
                            // has loaded.
                            break loadButton;
                        } catch (Resources.NotFoundException notFoundException) {
                            // fall back to the resource at index 0
                        }
                    }
                }
                // Reached when index 1 is absent or zero, or names a resource that could not be
                // found.
                if (a.hasValue(0)) {
                    int resourceId = a.getResourceId(0, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(
                                DrawableUtils.loadDrawable(
                                        compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (a.hasValue(2)) {
                compoundButton.setButtonTintList(shapeSpec.getColorStateList(2));
            }
            if (a.hasValue(3)) {
                // The integer is read with -1 as its default and converted by TintModeParser, with
                // null passed as the fallback argument.
                compoundButton.setButtonTintMode(
                        TintModeParser.parseTintMode(a.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the styled attribute array even when loading a drawable
            // throws.
            shapeSpec.recycle();
        }
    }
}
