/*
 * Layout parameters for a child of a coordinator-style parent, carrying anchor, keyline, inset and
 * dodge settings plus an attached SheetBehavior. The XML constructor reads these from the
 * CoordinatorStyleable.LAYOUT attributes. When a behavior attribute is present, it resolves the
 * class name, looks up a constructor cached per thread, and builds the behavior from the same
 * context and attribute set. setBehavior swaps behaviors, detaching the old one before attaching
 * the new one. The copy constructors take only the size and margins handled by the superclass;
 * every field of this class starts at its default and insetsRect starts empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorDirectionToChild;
    public View anchorView;
    public SheetBehavior behavior;
    public boolean didBlockInteraction;
    public View dodgeView;
    /**
     * Final, so each instance owns one Rect that callers fill in place rather than replace.
     */
    public final Rect insetsRect;
    public int gravity = 0;
    public int keyline = 0;
    public int insetEdge = -1;
    public int anchorId = -1;
    public boolean dodgeDone = false;
    public boolean insetDone = false;
    public int dodgeInsetEdge = 0;
    public int insetOffset = 0;
    public boolean hasBehavior = false;

    public BehaviorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        super(-2, -2);
        this.insetsRect = new Rect();
    }

    public BehaviorLayoutParams(BehaviorLayoutParams behaviorLayoutParams) {
        super(behaviorLayoutParams);
        this.insetsRect = new Rect();
    }

    public final void setBehavior(SheetBehavior sheetBehavior) {
        SheetBehavior sheetBehavior2 = this.behavior;
        // Passing the behavior already held does nothing. Any real change, including to null,
        // detaches the old behavior and sets hasBehavior to true.
        if (sheetBehavior2 != sheetBehavior) {
            if (sheetBehavior2 != null) {
                sheetBehavior2.onDetachedFromLayoutParams();
            }
            this.behavior = sheetBehavior;
            this.hasBehavior = true;
            if (sheetBehavior != null) {
                sheetBehavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Flag 0 reports dodgeDone, flag 1 reports insetDone, and every other value reports false.
     */
    public final boolean hasFlag(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.insetDone;
        }
        return this.dodgeDone;
    }

    public BehaviorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdge = 0;
        this.insetOffset = 0;
        this.insetsRect = new Rect();
        // The indices below are positions in CoordinatorStyleable.LAYOUT. Each getter's second
        // argument is kept when the attribute is absent; for example, anchorId stays -1 when no
        // anchor is given.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleable.LAYOUT);
        this.gravity = typedArrayObtainStyledAttributes.getInteger(0, 0);
        this.anchorId = typedArrayObtainStyledAttributes.getResourceId(1, -1);
        this.keyline = typedArrayObtainStyledAttributes.getInteger(2, 0);
        this.insetEdge = typedArrayObtainStyledAttributes.getInteger(6, -1);
        this.insetOffset = typedArrayObtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdge = typedArrayObtainStyledAttributes.getInt(4, 0);
        // hasBehavior records only that the attribute is set. An empty string still leaves
        // behavior null.
        this.hasBehavior = typedArrayObtainStyledAttributes.hasValue(3);
        if (this.hasBehavior) {
            String string = typedArrayObtainStyledAttributes.getString(3);
            String str = CoordinatorLayout.D;
            SheetBehavior inflatedBehavior = null;
            if (!TextUtils.isEmpty(string)) {
                // A name starting with a dot gets the app package name in front, so ".MyBehavior"
                // becomes the package plus ".MyBehavior". A name with no dot at all (46 is the '.'
                // character) gets CoordinatorLayout.D and a dot in front when that value is
                // non-empty. Names with inner dots are used as written.
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str2 = CoordinatorLayout.D;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // Constructors are cached per thread, keyed by resolved name, so inflating the
                    // same behavior class again skips the reflective lookup. The class is loaded
                    // without initialization, and its constructor must match the parameter types
                    // in CoordinatorLayout.E, since it is called with context and attributeSet.
                    ThreadLocal threadLocal = CoordinatorLayout.F;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor2 = (Constructor) map.get(string);
                    if (constructor2 == null) {
                        constructor2 = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.E);
                        constructor2.setAccessible(true);
                        map.put(string, constructor2);
                    }
                    inflatedBehavior = (SheetBehavior) constructor2.newInstance(context, attributeSet);
                } catch (Exception e) {
                    ExceptionUtils.raise("Could not inflate Behavior subclass ".concat(string), e);
                    throw null;
                }
            }
            this.behavior = inflatedBehavior;
        }
        typedArrayObtainStyledAttributes.recycle();
        SheetBehavior sheetBehavior = this.behavior;
        // The attach callback runs only after every attribute has been read, so the behavior sees
        // the final gravity, anchor and inset values.
        if (sheetBehavior != null) {
            sheetBehavior.onAttachedToLayoutParams(this);
        }
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.insetsRect = new Rect();
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.insetsRect = new Rect();
    }
}
