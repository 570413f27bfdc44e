// Stand-in for the Google Play Billing client library (not served by Maven Central):
// AcknowledgePurchaseResponseListener, the answer of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
