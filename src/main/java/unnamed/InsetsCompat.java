/*
 * Immutable four-side inset value with conversions to and from android.graphics.Insets,
 * side-by-side max and min, and value equality. Every factory goes through of, which returns the
 * shared NONE whenever all four sides are zero.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat NONE;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    static {
        NONE = new InsetsCompat(0, 0, 0, 0);
    }

    public InsetsCompat(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value for each side separately: max((1,0,3,0), (2,0,0,4)) gives (2,0,3,4).
     */
    public static InsetsCompat max(final InsetsCompat insetsCompat, final InsetsCompat otherInsets) {
        return of(Math.max(insetsCompat.left, otherInsets.left), Math.max(insetsCompat.top, otherInsets.top), Math.max(insetsCompat.right, otherInsets.right), Math.max(insetsCompat.bottom, otherInsets.bottom));
    }

    public static InsetsCompat min(final InsetsCompat insetsCompat, final InsetsCompat otherInsets) {
        return of(Math.min(insetsCompat.left, otherInsets.left), Math.min(insetsCompat.top, otherInsets.top), Math.min(insetsCompat.right, otherInsets.right), Math.min(insetsCompat.bottom, otherInsets.bottom));
    }

    /**
     * Zero on all sides returns the shared NONE. Building one directly with the constructor gives
     * a distinct object, but equals still treats it as equal.
     */
    public static InsetsCompat of(final int left, final int top, final int right, final int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return InsetsCompat.NONE;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat toCompatInsets(final Insets insets) {
        return of(ApiCompatHelper.getLeftInset(insets), ApiCompatHelper.getTopInset(insets), ApiCompatHelper.getRightInset(insets), InsetsAccessor.getBottomInset(insets));
    }

    public final Insets toInsets() {
        return PlatformInsets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so only another InsetsCompat with the same four sides is
        // equal.
        if (o == null || InsetsCompat.class != o.getClass()) {
            return false;
        }
        final InsetsCompat insetsCompat = (InsetsCompat)o;
        return this.bottom == insetsCompat.bottom && this.left == insetsCompat.left && this.right == insetsCompat.right && this.top == insetsCompat.top;
    }

    @Override
    public final int hashCode() {
        // For left=1, top=2, right=3, bottom=4: (1*31+2)=33, 33*31+3=1026, 1026*31+4=31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }
}
