// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): InterstitialAd as called
// by MyApplication. No ad ever fills: load() always reports onAdFailedToLoad with
// LoadAdError(3, "no fill"), posted to the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(3, "no fill")));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Never reached in practice (no ad is ever loaded); reports a show failure if it is. */
    public void show(Activity activity) {
        final FullScreenContentCallback cb = fullScreenContentCallback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> cb.onAdFailedToShowFullScreenContent(new AdError(0, "no ad to show")));
        }
    }
}
