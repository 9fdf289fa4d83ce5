/*
 * Routes drag callbacks for a sheet to one of two behaviors, chosen at construction by
 * typeSupplier. Case 0 casts aThis to BottomSheetBehavior and follows vertical motion; the other
 * branch casts it to SideSheetBehavior and follows horizontal motion. Each callback reads the
 * behavior's fields to decide whether a view may be captured and how its position is bounded. On
 * release it picks the state number handed to P for the bottom sheet or A for the side sheet. The
 * cast happens on every call, so aThis must match typeSupplier or a ClassCastException follows.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends AnimResolver {

    @Override
    public final boolean canCaptureView(View child, int pointerId) {
        switch (typeSupplier) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) aThis;
                // Capture is refused outright when P equals 1 or g0 is set.
                if (behavior.P == 1 || behavior.g0) {
                    return false;
                }
                // When P is 3 and the touching pointer is d0, a nested view that can still scroll
                // upward (canScrollVertically(-1)) blocks capture; that view comes from f0 when e
                // is set, else from the first entry of Z.
                if (behavior.P == 3 && behavior.d0 == pointerId) {
                    View scroll = null;
                    if (behavior.e) {
                        Reference scrollRef = behavior.f0;
                        if (scrollRef != null) {
                            scroll = (View) scrollRef.get();
                        }
                    } else {
                        ArrayList list = behavior.Z;
                        if (!list.isEmpty()) {
                            scroll = (View) ((WeakReference) list.get(0)).get();
                        }
                    }
                    if (scroll != null && scroll.canScrollVertically(-1)) {
                        return false;
                    }
                }
                SystemClock.uptimeMillis();

                // Only the view held in Y can be captured; a null Y or any other child returns
                // false.
                return behavior.Y != null && behavior.Y.get() == child;
            }
            default: {
                SideSheetBehavior s1 = (SideSheetBehavior) aThis;

                // The side sheet captures only the view held in p, and never while h equals 1.
                return s1.h != 1 && s1.p != null && s1.p.get() == child;
            }
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        switch (typeSupplier) {
            case 0: {
                if (state == 1 && ((BottomSheetBehavior) aThis).L) {
                    ((BottomSheetBehavior) aThis).N(1);
                }
                break;
            }
            default: {
                if (state == 1 && ((SideSheetBehavior) aThis).g) {
                    ((SideSheetBehavior) aThis).y(1);
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        switch (typeSupplier) {
            case 0: {
                ((BottomSheetBehavior) aThis).B(top);
                break;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = ((SideSheetBehavior) aThis);
                Reference sheetRef = sideSheetBehavior.q;
                View sheet = sheetRef != null ? (View) sheetRef.get() : null;
                if (sheet != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
                    if (params != null) {
                        // The side sheet's layout params are recomputed through a_2 from the
                        // dragged view's left and right edges and written back to the sheet.
                        sideSheetBehavior.a_2.H(params, view.getLeft(), view.getRight());
                        sheet.setLayoutParams(params);
                    }
                }
                Set callbacks = sideSheetBehavior.v;
                if (!callbacks.isEmpty()) {
                    sideSheetBehavior.a_2.b(left);
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw AppUtils.createIteratorException(iterator);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVel, float yVel) {
        switch (typeSupplier) {
            case 0: {
                int top;
                int targetState = 3;
                BottomSheetBehavior behavior = (BottomSheetBehavior) aThis;
                // A negative yVel is upward motion in screen coordinates; it settles at 3 unless b
                // is unset and the top lies below F, which gives 6.
                if (yVel < 0.0F) {
                    if (!behavior.b) {
                        top = view.getTop();
                        SystemClock.uptimeMillis();

                        if (top > behavior.F) {
                            targetState = 6;
                        }
                    }
                    behavior.P(view, targetState, true);
                    return;
                }

                // With J set and O accepting the release, a mostly vertical downward fling faster
                // than d gives 5. Otherwise a top past the midpoint of X and F() gives 5 (with X
                // 2000 and F() 200 the midpoint is 1100, so top 1200 gives 5). Below that, the
                // nearer of F() and F chooses 3 or 6, and 3 always when b is set.
                if (behavior.J && behavior.O(view, yVel)) {
                    if (!(Math.abs(xVel) < Math.abs(yVel) && yVel > behavior.d)) {
                        top = view.getTop();
                        if (top > (behavior.X + behavior.F()) / 2) {
                            targetState = 5;
                        } else {
                            if (behavior.b || Math.abs(view.getTop() - behavior.F()) < Math.abs(view.getTop() - behavior.F)) {
                                targetState = 3;
                            } else {
                                targetState = 6;
                            }
                        }
                    } else {
                        targetState = 5;
                    }
                } else if (yVel != 0.0F && !(Math.abs(xVel) > Math.abs(yVel))) {
                    top = view.getTop();
                    if (!behavior.b && Math.abs(top - behavior.F) < Math.abs(top - behavior.H)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                } else {
                    // Without a usable fling: with b set, 4 when top is at least as close to H as
                    // to E, else the initial 3. With top above F, 6 only if top is at least its
                    // distance to H, so top 300 with H 1000 keeps 3. Otherwise the nearer of F and
                    // H decides, so top 800, F 500, H 1000 gives 4.
                    top = view.getTop();
                    if (behavior.b) {
                        if (Math.abs(top - behavior.E) >= Math.abs(top - behavior.H)) {
                            targetState = 4;
                        }
                    } else if (top < behavior.F) {
                        if (top >= Math.abs(top - behavior.H)) {
                            targetState = 6;
                        }
                    } else if (Math.abs(top - behavior.F) < Math.abs(top - behavior.H)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                }
                behavior.P(view, targetState, true);
                break;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) aThis;
                int targetState = 3;
                // The side sheet asks a_2 in turn. If neither u nor E decides, a release that is
                // zero or not mostly horizontal settles at whichever of a_2.h() and a_2.j() the
                // left edge is nearer, giving 3 or 5, and a mostly horizontal non-zero release
                // gives 5.
                if (behavior.a_2.u(xVel)) {
                    targetState = 3;
                } else if (behavior.a_2.E(view, xVel)) {
                    if (behavior.a_2.w(xVel, yVel) || behavior.a_2.v(view)) {
                        targetState = 5;
                    } else {
                        targetState = 3;
                    }
                } else if (xVel == 0.0F || !(Math.abs(xVel) > Math.abs(yVel))) {
                    int left = view.getLeft();

                    if (Math.abs(left - behavior.a_2.h()) < Math.abs(left - behavior.a_2.j())) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }

                behavior.A(view, targetState, true);
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        switch (typeSupplier) {
            case 0: {
                // The bottom sheet never moves sideways: its current left is returned.
                return child.getLeft();
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) aThis;
                // The left edge is passed to DatabaseModel.clamp with a_2.n() and a_2.m() as
                // bounds.
                return DatabaseModel.clamp(left, sideSheetBehavior.a_2.n(), sideSheetBehavior.a_2.m());
            }
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        switch (typeSupplier) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) aThis;
                // The top is passed to DatabaseModel.clamp with F() and the vertical drag range,
                // which is X when J is set and H otherwise.
                return DatabaseModel.clamp(top, behavior.F(), getViewVerticalDragRange());
            }
            default:
                // The side sheet keeps its current top.
                return child.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        switch (typeSupplier) {
            // Only typeSupplier 1 returns l + o; 0 and every other value use the superclass range.
            case 1: {
                SideSheetBehavior behavior = (SideSheetBehavior) aThis;
                return behavior.l + behavior.o;
            }
            default: {
                return super.getViewHorizontalDragRange(child);
            }
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (typeSupplier) {
            case 0: {
                return ((BottomSheetBehavior) aThis).J ? ((BottomSheetBehavior) aThis).X : ((BottomSheetBehavior) aThis).H;
            }
            default:
                return super.getViewVerticalDragRange();
        }
    }

    // 0 handles a BottomSheetBehavior, any other value a SideSheetBehavior.
    public final int typeSupplier;
    public final ViewBehavior aThis;

    public SheetDragCallback(ViewBehavior a, int typeCallback) {
        super();
        this.typeSupplier = typeCallback;
        this.aThis = a;
    }
}
