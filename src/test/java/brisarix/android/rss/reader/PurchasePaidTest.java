/*
 * Marks the user as paid and checks that Settings' Pro gates go straight to the feature rather
 * than to the purchase screen. It also drives PurchaseProActivity with ProductDetails parsed from
 * JSON and a hand-made purchase update. One SettingsMainActivity and its SettingsFragment are
 * shared by all steps. Robolectric's getNextStartedActivity removes the intent it returns, so each
 * step inspects only the activity its own click started.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.settings.filters.GlobalKeywordsFilterActivity;
import brisarix.android.rss.reader.settings.HomeSelectionActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.HomeSelectionFragment;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;
import unnamed.ThemeDialog;
import unnamed.ThemeItem;

/** Paid: with a purchase recorded (test code only) the Pro gates let the action through; the purchase screen lists Play's products and closes on success. */
@RunWith(AndroidJUnit4.class)
public class PurchasePaidTest {

    @Test
    public void paidOpensTheGatesAndThePurchaseScreenClosesOnSuccess() throws Exception {
        SettingsMainActivity settings = StartRunner.openSettings();
        StartRunner.setPaid(true);
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The global keyword filter opens.
        screen.binding.keywordFilterButton.performClick();
        // The next started activity must be the filter screen itself, not the purchase screen.
        assertEquals(GlobalKeywordsFilterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The startup page changes.
        screen.binding.startupSettingButton.performClick();
        // The recorded intent is launched by hand, since Robolectric records started activities
        // instead of starting them.
        HomeSelectionActivity selection = StartRunner.launch(HomeSelectionActivity.class, shadowOf(settings).getNextStartedActivity());
        ((HomeSelectionFragment) selection.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.subsItem.performClick();
        // null means the click started no activity at all, so no purchase screen either.
        assertNull("the purchase screen was opened", shadowOf(selection).getNextStartedActivity());
        // 102 is the value this test expects to be stored once the subscriptions item is chosen.
        assertEquals(102, ReaderSettings.getSelectedHome());

        // Pro+ screen: lists the subscriptions Play reports; Play's purchase update closes it.
        PurchaseProActivity.start(settings, 1);
        PurchaseProActivity purchase = StartRunner.launch(PurchaseProActivity.class, shadowOf(settings).getNextStartedActivity());
        // The product list is handed in directly, skipping any billing connection, with one subs
        // product and one inapp product.
        purchase.onProductsLoaded(Arrays.asList(product("yearly", "subs"), product("pro_basic", "inapp")));
        // The condition never holds, so settle waits its full 300 ms and lets the list render.
        StartRunner.settle(() -> false, 300);
        // Rows read as the product title, two spaces, then formattedPrice, e.g. "yearly  9,99 €".
        assertNotNull(StartRunner.findText(purchase.getWindow().getDecorView(), "yearly  9,99 €"));
        assertNull("mode 1 lists the subscriptions only", StartRunner.findText(purchase.getWindow().getDecorView(), "pro_basic  4,99 €"));
        // Reset to false first so that the true checked afterwards can only come from this
        // purchase update.
        ReaderSettings.reloadPending = false;
        // An OK result with one purchase of yearly, purchaseState 0 and already acknowledged,
        // built from JSON with an empty signature.
        purchase.billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"yearly\",\"purchaseState\":0,\"acknowledged\":true}", "")));
        StartRunner.settle(purchase::isFinishing, 2_000);
        assertTrue(purchase.isFinishing());
        assertTrue(ReaderSettings.reloadPending);
        // The screen closes, flags a pending reload and shows the support_msg toast.
        assertEquals(purchase.getString(R.string.support_msg), ShadowToast.getTextOfLatestToast());

        // A colour theme past the fourth is applied (which recreates the screen).
        screen.binding.themeSettingButton.performClick();
        ThemeDialog themes = StartRunner.shown(settings.getSupportFragmentManager(), ThemeDialog.class);
        // Position 5 is past the fourth theme. The item is read from the adapter before the click
        // so its themeId can be compared later.
        ThemeItem pro = (ThemeItem) themes.themeAdapter.getItem(5);
        themes.binding.themeList.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The click must not start the purchase screen.
        assertNull("the purchase screen was opened", shadowOf(settings).getNextStartedActivity());
        // The pick first lands in the current user's preferences, before confirmation.
        StartRunner.settle(() -> AppContainer.getInstance().getCurrentUser().preferences.colorThemeId == pro.themeId, 5_000);
        themes.binding.confirmButton.performClick();
        // Confirming recreates the screen; waiting 300 ms lets that happen before appTheme is
        // read.
        StartRunner.settle(() -> false, 300);
        assertEquals(pro.themeId, ReaderSettings.appTheme.colorThemeId);
    }

    /** A product as Play's product details answer describes it. */
    private static ProductDetails product(String id, String type) throws Exception {
        // Subscriptions get a subscriptionOfferDetails list with one yearly (P1Y) phase at
        // 9,990,000 micros, i.e. 9.99 EUR. Other types get oneTimePurchaseOfferDetails at
        // 4,990,000 micros, i.e. 4.99 EUR.
        String offer = type.equals("subs")
                ? ",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"t\",\"basePlanId\":\"b\",\"offerTags\":[],\"pricingPhases\":"
                + "[{\"formattedPrice\":\"9,99 €\",\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"EUR\",\"billingPeriod\":\"P1Y\","
                + "\"recurrenceMode\":1,\"billingCycleCount\":0}]}]"
                : ",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"4,99 €\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}";
        // The String constructor is not public, so it is made accessible and called by reflection.
        // Anything it throws arrives wrapped in InvocationTargetException, which the method's
        // throws clause passes on.
        Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
        parse.setAccessible(true);
        // The id fills productId, title and name alike, which is why rows show the id as their
        // title.
        return parse.newInstance("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"" + id + "\",\"name\":\"" + id
                + "\",\"description\":\"\"" + offer + "}");
    }
}
