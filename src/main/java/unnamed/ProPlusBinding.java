/*
 * Binds the views of one layout. The constructor maps the inflated tree into a 26-slot array
 * through ID_INDEX_MAP and keeps selected views as fields. The only bound expression shows or
 * hides the label in slot 1 depending on whether the user is Pro+. dirtyFlags records pending work
 * under the instance lock: invalidateAll sets bit 4 and requests a rebind, and executeBindings
 * consumes the bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.slider.Slider;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

public final class ProPlusBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 2 to 25. Slot 0 (root layout) and slot 1 (label) have no entry here,
     * but the constructor still reads them from the array.
     */
    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();
    public final RegularTextView lifeTimeMsg;
    public final MenuBoldTextView lifeTimePaymentValue;
    public final MenuBoldTextView monthlyPrice;
    public final RegularTextView monthlySubMsg;
    public final Slider paymentSlider;
    public final MenuBoldTextView proPlusLabel;
    public final LinearLayoutCompat proContainer;
    public final MenuSemiBoldTextView proDetailButton;
    public final MenuBoldTextView proLifeTimePaymentValue;
    public final MenuBoldTextView proPlusButton;
    public final LinearLayoutCompat proPlusContainer;
    public final PlumaButton proPlusPurchaseLifeTime;
    public final PlumaButton proPurchaseLifeTime;
    public final MenuBoldTextView quarterlyPrice;
    public final RegularTextView quarterlySubMsg;
    public final RelativeLayout rootLayout;
    public final MenuBoldTextView subscribeQuarterly;
    public final MenuBoldTextView subscribeYearly;
    public final MediumTextView yearlyPrice;
    public final RegularTextView yearlySubMsg;
    /**
     * Bit 4 asks for a full rebind; bits 8 and 16 record which Pro+ branch executeBindings took.
     * Access is guarded by synchronized(this).
     */
    public long dirtyFlags;

    static {
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_plus_button, 2);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_plus_container, 3);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_features_intro, 4);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_detail_button, 5);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.main_divider, 6);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.subscribe_container, 7);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.monthly_price, 8);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.monthly_sub_msg, 9);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.subscribe_monthly, 10);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.quarterly_price, 11);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.quarterly_sub_msg, 12);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.subscribe_quarterly, 13);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.yearly_price, 14);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.yearly_sub_msg, 15);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.subscribe_yearly, 16);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.subs_msg, 17);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.life_time_payment_value, 18);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.payment_slider, 19);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.life_time_msg, 20);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_plus_purchase_life_time, 21);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_container, 22);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.feat_keyword_filter, 23);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_life_time_payment_value, 24);
        ProPlusBinding.ID_INDEX_MAP.put(R.id.pro_purchase_life_time, 25);
    }

    public ProPlusBinding(View root) {
        super(0, root, null);
        // 26 slots cover indexes 0 through 25, the highest index used in the map.
        Object[] bindings = ViewDataBinding.mapBindings(root, 26, null, ID_INDEX_MAP);

        // Each cast also checks the view type, so a layout with a different view class at a slot
        // throws ClassCastException. Some looked-up views are kept only as locals.
        ImageView featKeywordFilter = (ImageView) bindings[23];
        RegularTextView lifeTimeMsg = (RegularTextView) bindings[20];
        MenuBoldTextView lifeTimePaymentValue = (MenuBoldTextView) bindings[18];
        View mainDivider = (View) bindings[6];
        MenuBoldTextView monthlyPrice = (MenuBoldTextView) bindings[8];
        RegularTextView monthlySubMsg = (RegularTextView) bindings[9];
        Slider paymentSlider = (Slider) bindings[19];
        MenuBoldTextView proPlusLabel = (MenuBoldTextView) bindings[1];
        LinearLayoutCompat proContainer = (LinearLayoutCompat) bindings[22];
        MenuSemiBoldTextView proDetailButton = (MenuSemiBoldTextView) bindings[5];
        LinearLayout proFeaturesIntro = (LinearLayout) bindings[4];
        MenuBoldTextView proLifeTimePaymentValue = (MenuBoldTextView) bindings[24];
        MenuBoldTextView proPlusButton = (MenuBoldTextView) bindings[2];
        LinearLayoutCompat proPlusContainer = (LinearLayoutCompat) bindings[3];
        PlumaButton proPlusPurchaseLifeTime = (PlumaButton) bindings[21];
        PlumaButton proPurchaseLifeTime = (PlumaButton) bindings[25];
        MenuBoldTextView quarterlyPrice = (MenuBoldTextView) bindings[11];
        RegularTextView quarterlySubMsg = (RegularTextView) bindings[12];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        RegularTextView subsMsg = (RegularTextView) bindings[17];
        LinearLayout subscribeContainer = (LinearLayout) bindings[7];
        MenuBoldTextView subscribeMonthly = (MenuBoldTextView) bindings[10];
        MenuBoldTextView subscribeQuarterly = (MenuBoldTextView) bindings[13];
        MenuBoldTextView subscribeYearly = (MenuBoldTextView) bindings[16];
        MediumTextView yearlyPrice = (MediumTextView) bindings[14];
        RegularTextView yearlySubMsg = (RegularTextView) bindings[15];
        this.lifeTimeMsg = lifeTimeMsg;
        this.lifeTimePaymentValue = lifeTimePaymentValue;
        this.monthlyPrice = monthlyPrice;
        this.monthlySubMsg = monthlySubMsg;
        this.paymentSlider = paymentSlider;
        this.proPlusLabel = proPlusLabel;
        this.proContainer = proContainer;
        this.proDetailButton = proDetailButton;
        this.proLifeTimePaymentValue = proLifeTimePaymentValue;
        this.proPlusButton = proPlusButton;
        this.proPlusContainer = proPlusContainer;
        this.proPlusPurchaseLifeTime = proPlusPurchaseLifeTime;
        this.proPurchaseLifeTime = proPurchaseLifeTime;
        this.quarterlyPrice = quarterlyPrice;
        this.quarterlySubMsg = quarterlySubMsg;
        this.rootLayout = rootLayout;
        this.subscribeQuarterly = subscribeQuarterly;
        this.subscribeYearly = subscribeYearly;
        this.yearlyPrice = yearlyPrice;
        this.yearlySubMsg = yearlySubMsg;
        // All bits are set here, but invalidateAll below replaces them with 4.
        this.dirtyFlags = -1;
        this.proPlusLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Reading and clearing the flags under the lock means any flag set while binding runs
            // stays for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 4 marks a full rebind; it also sets the flag for the Pro+ state that was read
        if((dirty & 4L) != 0L) {
            dirty |= DatabaseUtils.isProPlusUser() ? 16L : 8L;
        }

        if((dirty & 4L) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the label is hidden for Pro+ users and
            // shown for everyone else.
            this.proPlusLabel.setVisibility(DatabaseUtils.isProPlusUser() ? 8 : 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example right after construction, when invalidateAll
            // has left bit 4.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, so only the full-rebind bit remains before the
            // rebind request.
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }
}
