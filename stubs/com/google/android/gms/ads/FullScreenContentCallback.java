// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): FullScreenContentCallback,
// events of an app-open or interstitial ad on screen. All methods are empty; callers override.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
