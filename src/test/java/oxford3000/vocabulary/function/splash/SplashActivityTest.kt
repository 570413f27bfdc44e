/*
 * Tests the launcher path: SplashActivity opens MainActivity after a delay that depends on network
 * state and on whether the app was opened before, and not any earlier. launchReachesMain pins that
 * moment by advancing the looper to 100 ms short of the delay, checking that nothing has started,
 * and then advancing the last 100 ms. DialogManager.dialog is a static field, so it is reset after
 * each test so a loading dialog from one test is not seen by the next.
 */
package oxford3000.vocabulary.function.splash

import android.content.Context
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.translate.DialogManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetDialog() {
        DialogManager.dialog = null
    }

    /** Launches the manifest's launcher activity and checks it opens MainActivity after [waitMs], not before. */
    private fun launchReachesMain(waitMs: Long) {
        // The splash is built with the manifest's launch intent as its starting intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // For waitMs of 1000 this advances 900 ms; MainActivity must not have been started yet.
        ShadowLooper.idleMainLooper(waitMs - 100, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(SharePreference.instance.hasOpenedBefore())
        // The 5 s fallback was stopped: MainActivity is opened once.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun startTriesAppOpenAdThenReachesMainOnFirstAndLaterOpen() {
        // Robolectric counts the network as available, so the splash tries the app-open ad, with
        // the loading dialog up while it tries; the stand-in never fills, and 1 s later it moves on.
        assertTrue(Utils.isNetworkAvailable(app))
        var loading: android.app.Dialog? = null
        // Two launches: the first open and a later one both reach MainActivity after 1000 ms when
        // a network is available.
        for (open in 1..2) {
            launchReachesMain(1000)
            // Each launch must create a new dialog object; on the first pass it is compared with
            // null.
            assertNotSame(loading, DialogManager.dialog)
            loading = DialogManager.dialog!!
            assertTrue(ShadowDialog.getShownDialogs().contains(loading))
            // The dialog was shown during the ad attempt and is no longer showing once
            // MainActivity is opened.
            assertFalse(loading.isShowing)
        }
    }

    @Test
    fun withoutNetworkFirstOpenWaitsLongerThanLaterOpens() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        assertFalse(SharePreference.instance.hasOpenedBefore())
        // The first launch records that the app has opened, so without a network the first open
        // takes 3500 ms and the next only 2000 ms; no loading dialog is created on this path.
        launchReachesMain(3500)
        launchReachesMain(2000)
        assertNull(DialogManager.dialog)
    }
}
