/*
 * Sells Pro or Pro+ through Play billing. onCreate reads the mode, builds a scrolling column with
 * a status line above an empty product list, and only then connects BillingManager. The manager
 * reports back through the Listener methods below. Each of these that touches the screen posts its
 * work with Pluma.instance.runOnMain, and the product-list and error callbacks first check that
 * the activity still exists. Each product button starts a purchase, and onDestroy releases the
 * billing connection.
 */
package brisarix.android.rss.reader.iap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.Set;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.RegularTextView;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable;

/**
 * The purchase screen. Mode 0 offers Pro (one-time), mode 1 Pro+ (subscriptions: account sync and
 * third-party read-later). Prices come from Play through BillingManager; when a purchase goes
 * through, DispatchRunnable 8 thanks the user, reloads the settings and closes the screen.
 */
public class PurchaseProActivity extends BaseActivity implements BillingManager.Listener {

    /**
     * Intent extra holding the purchase mode; onCreate falls back to 0 (Pro) when the extra is
     * missing.
     */
    public static final String KEY_PURCHASE_MODE = "KEY_PURCHASE_MODE";

    public int mode;
    public BillingManager billing;
    private ViewGroup root;
    private LinearLayout productList;
    private RegularTextView statusText;

    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, PurchaseProActivity.class);
        intent.putExtra(KEY_PURCHASE_MODE, mode);
        // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
        // the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, int mode) {
        start(context, mode);
    }

    /** The first pricing phase's formatted price (subscriptions), or the one-time price. */
    public static String formatPrice(ProductDetails product) {
        // A one-time offer takes priority. Otherwise the first phase of the first subscription
        // offer is used, so an introductory phase would show its own price. The result is an empty
        // string when there is neither.
        ProductDetails.OneTimePurchaseOfferDetails oneTime = product.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty()) {
                return phases.get(0).getFormattedPrice();
            }
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(KEY_PURCHASE_MODE, 0);
        root = FragmentScreen.setUp(this, R.layout.activity_purchase_pro, getString(R.string.title_upgrade));
        // 16dp converted to pixels; for example, a density of 2.0 gives 32 px of padding.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        statusText = new RegularTextView(this);
        // The status starts as unavailable, so a connection that never delivers products leaves
        // this text showing.
        statusText.setText(R.string.purchase_unavailable);
        content.addView(statusText);
        productList = new LinearLayout(this);
        productList.setOrientation(LinearLayout.VERTICAL);
        content.addView(productList);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(scroll);

        // Connects only after the views exist, because every callback reads productList or
        // statusText.
        billing = new BillingManager(this, this);
        billing.connect();
    }

    @Override
    public void onDestroy() {
        if (billing != null) {
            billing.release();
        }
        super.onDestroy();
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onProductsLoaded(List<ProductDetails> products) {
        // The work is posted to the main thread, and it skips everything if the screen was
        // destroyed before the post ran.
        Pluma.instance.runOnMain(() -> {
            if (isDestroyed()) {
                return;
            }
            // Clears the earlier buttons, so a second product load replaces them instead of adding
            // duplicates.
            productList.removeAllViews();
            for (ProductDetails product : products) {
                boolean subscription = BillingManager.SUBSCRIPTIONS.contains(product.getProductId());
                // Mode 1 (Pro+) lists the subscriptions only; mode 0 lists everything.
                if (mode == 1 && !subscription) {
                    continue;
                }
                Button button = new Button(this);
                button.setText(product.getName() + "  " + formatPrice(product));
                button.setOnClickListener(v -> {
                    // purchase returns false when the flow could not be started, and the user is
                    // then told purchases are unavailable.
                    if (!billing.purchase(this, product.getProductId())) {
                        showMessage(getString(R.string.purchase_unavailable));
                    }
                });
                productList.addView(button);
            }
            // Blanks the status once at least one button is listed; if mode 1 filtered everything
            // out, unavailable is shown again.
            statusText.setText(productList.getChildCount() == 0 ? getString(R.string.purchase_unavailable) : "");
        });
    }

    @Override
    public void onPurchasesUpdated(Set<String> ownedProducts) {
        // Completion is judged by BillingManager's ownership check for the current mode, not by
        // the ownedProducts argument.
        boolean done = mode == 1 ? BillingManager.ownsProPlus(this) : BillingManager.ownsPro(this);
        if (done) {
            // DispatchRunnable 8: thank the user, reload the settings, close.
            Pluma.instance.runOnMain(new DispatchRunnable(this, 8));
        }
    }

    @Override
    public void onPurchasePending() {
        Pluma.instance.runOnMain(() -> showMessage(getString(R.string.purchase_pending)));
    }

    @Override
    public void onBillingError(int responseCode, String message) {
        Pluma.instance.runOnMain(() -> {
            // Only replaces the status when no products are listed, so an error after loading
            // keeps the buttons usable.
            if (!isDestroyed() && productList.getChildCount() == 0) {
                statusText.setText(R.string.purchase_unavailable);
            }
        });
    }
}
