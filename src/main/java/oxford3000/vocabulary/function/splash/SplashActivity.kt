/*
 * Shows a splash screen that either plays an app-open ad or waits a fixed time, then opens
 * MainActivity and finishes. onCreate starts data setup on a background thread, arms a 5-second
 * fallback timer and then tries the ad. Every exit goes through delayNavigation, which stops the
 * timer, dismisses the loading dialog and posts the switch to MainActivity. The ad callbacks and
 * the fallback share adLoaded and the timer, so a loaded ad keeps the fallback from navigating.
 */
package oxford3000.vocabulary.function.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.concurrent.Executors

import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.data.DataInitializer
import oxford3000.vocabulary.common.utils.RequestFactory
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.translate.DialogManager

class SplashActivity : AppCompatActivity() {

    /**
     * Fallback timer, cancelled by delayNavigation, before an ad is shown, and in onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Set true in onAdLoaded, and the timer's onFinish checks it so the fallback does not leave
     * the splash once an ad has arrived.
     */
    var adLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        SharePreference.instance.initialize(this@SplashActivity)

        // DataInitializer runs on one background thread, and shutdown lets the queued task finish
        // while refusing more work.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            DataInitializer(applicationContext).initialize()
        }
        executor.shutdown()

        // Fallback: leave the splash if no ad has loaded within the timeout. Started before the
        // ad is tried, since runOnUiThread runs it at once here and delayNavigation must find
        // the timer to stop it.
        timer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (!adLoaded) delayNavigation(100L)
            }
        }.start()

        runOnUiThread {
            loadAppOpenAd()
        }
    }

    private fun loadAppOpenAd() {
        val f = SharePreference.instance.initialize(this)

        // The ad is tried only with a network connection and for a user who is not premium;
        // otherwise the splash just waits.
        val shouldShowAd = Utils.isNetworkAvailable(this) && !f.isPremium()

        if (shouldShowAd) {
            try {
                DialogManager.showDialog(this)
                AppOpenAd.load(
                    this,
                    getString(R.string.ads_open_app),
                    RequestFactory.createAdRequest(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            adLoaded = true
                            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    delayNavigation(500L)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    delayNavigation(500L)
                                }
                            }
                            if (!isFinishing) {
                                timer?.cancel()
                                DialogManager.dismissDialog()
                                ad.show(this@SplashActivity)
                            }
                        }

                        // A load failure leaves after 1000 ms, while a failure to show or an
                        // exception from load leaves after 500 ms.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            DialogManager.dismissDialog()
                            delayNavigation(1000L)
                        }
                    }
                )
            } catch (_: Exception) {
                delayNavigation(500L)
            }
        } else {
            // The wait is 2000 ms when hasOpenedBefore is true, otherwise 3500 ms.
            val delay = if (f.hasOpenedBefore()) 2000L else 3500L
            delayNavigation(delay)
        }
    }

    /**
     * Cancelling the timer first stops the fallback from starting a second navigation; markOpened
     * runs between startActivity and finish.
     */
    private fun delayNavigation(delayMs: Long = 1000L) {
        timer?.cancel()
        DialogManager.dismissDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            SharePreference.instance.initialize(this@SplashActivity).markOpened()
            finish()
        }, delayMs)
    }

    /**
     * Cancelling here keeps onFinish from calling delayNavigation after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
