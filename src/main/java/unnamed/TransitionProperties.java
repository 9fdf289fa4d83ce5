/*
 * Chooses a view-utilities implementation once, when the class loads: ViewUtilsApi29 on API 29
 * (0x1D) or later, and ViewUtilsImpl below that. Both static setters forward to the chosen
 * implementation. The class also defines the translationAlpha float property.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class TransitionProperties {
	public static final ObjectProperty translationAlphaProperty;
	public static ViewUtilsImpl impl;

	static {
		TransitionProperties.impl = (Build.VERSION.SDK_INT >= 0x1D)
																	? new ViewUtilsApi29()
																	: new ViewUtilsImpl();
		translationAlphaProperty = new ObjectProperty(12, Float.class,
			"translationAlpha");
		new ObjectProperty(13, Rect.class, "clipBounds");
	}

	public static void setLeftTopRightBottom(final View view, final int n, final int n2,
																					 final int n3, final int n4) {
		TransitionProperties.impl.setLeftTopRightBottom(view, n, n2, n3, n4);
	}

	public static void setTransitionVisibility(final View view, final int visibility) {
		TransitionProperties.impl.setTransitionVisibility(view, visibility);
	}
}
