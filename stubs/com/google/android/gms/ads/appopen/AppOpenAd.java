// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): AppOpenAd as called by
// SplashActivity and MyApplication. No ad ever fills: load() always reports onAdFailedToLoad
// with LoadAdError(3, "no fill"), posted to the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
