// Stand-in for the Google Play Billing client library (not served by Maven Central):
// BillingClient, as MainActivity (setupBilling, queryPurchases, onPurchasesUpdated) uses it.
// Behaviour: startConnection succeeds; queryProductDetailsAsync finds a ProductDetails for every
// product id asked; launchBillingFlow answers "unpaid" (USER_CANCELED, null purchases) unless a
// test has called setTestPurchase, then it answers OK with that purchase; acknowledgePurchase
// answers OK and marks the matching test purchase acknowledged. Every listener is called on the
// main looper (posted with Handler(Looper.getMainLooper())), never synchronously.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static volatile Purchase testPurchase;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * Test hook, for tests only (the app never calls it): while a purchase is set, every billing
     * flow answers OK with that purchase. Pass null to go back to "unpaid" (USER_CANCELED).
     */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList()) {
            found.add(new ProductDetails(p.productId(), p.productType()));
        }
        final QueryProductDetailsResult result =
                new QueryProductDetailsResult(Collections.unmodifiableList(found));
        post(() -> listener.onProductDetailsResponse(ok(), result));
    }

    /** Returns OK (the flow was launched); its outcome goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase = testPurchase;
        final PurchasesUpdatedListener listener = purchasesUpdatedListener;
        if (listener != null) {
            if (purchase != null) {
                final List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                post(() -> listener.onPurchasesUpdated(ok(), purchases));
            } else {
                post(() -> listener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"),
                        null));
            }
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final String token = params.purchaseToken();
        post(() -> {
            Purchase purchase = testPurchase;
            if (purchase != null && token != null && token.equals(purchase.getPurchaseToken())) {
                purchase.markAcknowledged();
            }
            listener.onAcknowledgePurchaseResponse(ok());
        });
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
