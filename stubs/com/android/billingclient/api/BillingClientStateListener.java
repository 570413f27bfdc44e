// Stand-in for the Google Play Billing client library (not served by Maven Central):
// BillingClientStateListener, told when BillingClient.startConnection is done.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
