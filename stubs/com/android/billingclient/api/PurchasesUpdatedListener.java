// Stand-in for the Google Play Billing client library (not served by Maven Central):
// PurchasesUpdatedListener, told the outcome of a purchase flow (purchases may be null).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
