package oxford3000.vocabulary.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import oxford3000.vocabulary.common.utils.RequestFactory
import oxford3000.vocabulary.common.utils.SharePreference

/**
 * The Application: keeps the activity in front, for the app-open ad (adManager) and the
 * interstitial ad (getAdsHelper()) to show over. It also gives WorkManager its configuration, so
 * WorkManager.getInstance initialises it on first use where the manifest's startup provider is
 * not run (Robolectric runs no content providers).
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {
    private var currentActivity: Activity? = null
    var adManager: AppOpenAdManager? = null
    private var adsHelper: AdsHelper? = null

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        SharePreference.instance.initialize(this)
        registerActivityLifecycleCallbacks(this)
        adManager = AppOpenAdManager()
        adsHelper = AdsHelper()
    }

    fun getAdsHelper(): AdsHelper? = adsHelper

    /**
     * Shows an app-open ad if one has loaded, and runs onComplete once it is closed; with none
     * loaded it asks for one for next time and runs onComplete at once.
     */
    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null

        fun showAdIfAvailable(onComplete: () -> Unit) {
            val ad = appOpenAd
            val activity = currentActivity
            if (ad == null || activity == null) {
                load()
                onComplete()
                return
            }
            appOpenAd = null
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onComplete()
                }
            }
            ad.show(activity)
        }

        private fun load() {
            AppOpenAd.load(
                this@MyApplication,
                RequestFactory.getOpenAppAdText(this@MyApplication),
                RequestFactory.createAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        appOpenAd = null
                    }
                }
            )
        }
    }

    /**
     * Shows the interstitial ad that has loaded, if any, over the activity in front, and asks for
     * the next one.
     */
    inner class AdsHelper {
        private var interstitialAd: InterstitialAd? = null

        fun showInterstitial() {
            val ad = interstitialAd
            val activity = currentActivity
            if (ad != null && activity != null) {
                interstitialAd = null
                ad.show(activity)
            }
            if (interstitialAd == null) {
                InterstitialAd.load(
                    this@MyApplication,
                    RequestFactory.getFullAdText(this@MyApplication),
                    RequestFactory.createAdRequest(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            interstitialAd = null
                        }
                    }
                )
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }
}
