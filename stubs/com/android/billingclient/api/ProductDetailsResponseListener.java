// Stand-in for the Google Play Billing client library (not served by Maven Central):
// ProductDetailsResponseListener, the answer of BillingClient.queryProductDetailsAsync.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
