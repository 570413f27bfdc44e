/*
 * Robolectric tests of MainActivity covering bottom-tab navigation, drawer and back handling with
 * the exit dialog, the path from banner and billing to premium, the delayed notification request
 * that leads to a WorkManager reminder, and the speech-engine install prompt. Each test starts the
 * activity with setup() and then moves time forward by idling the main looper, because startup
 * results and ads arrive as posted or delayed messages. The test purchase is set statically on
 * BillingClient, so an After hook clears it to keep one test's purchase out of the next.
 */
package oxford3000.vocabulary

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.function.dailyword.DailyWordFragment
import oxford3000.vocabulary.function.practice.PracticeMeaningFragment
import oxford3000.vocabulary.function.practice.PracticeSentenceFragment
import oxford3000.vocabulary.function.setting.SettingFragment
import oxford3000.vocabulary.function.vocabulary.VocabularyFragment
import oxford3000.vocabulary.translate.TranslateActivity
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so every access reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test and removes any purchase set through BillingClient, so the next test
     * starts unpaid.
     */
    @After
    fun resetBilling() = BillingClient.setTestPurchase(null)

    /** Idles the main looper in 100 ms steps, leaving real time for the startup's IO work. */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        // Advances looper time in 100 ms steps, with the step count truncated: idle(250) runs two
        // steps, and a negative value runs none.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The real sleep gives background threads time to post their results before the next step.
        Thread.sleep(10)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls up to 300 times with 100 ms of looper time each, about 30 s in all, before giving
        // up.
        for (i in 1..300) if (done()) return else idle(100)
        // Reached only when the condition never held in the loop; one last check then fails the
        // test.
        assertTrue(done())
    }

    private fun ads(a: MainActivity) = a.findViewById<FrameLayout>(R.id.adsContainer)

    /** Starts MainActivity as SplashActivity does and waits out its startup, which ends in the banner. */
    private fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
            idleUntil { ads(c.get()).childCount > 0 }
        }

    /**
     * The screen on display is the NavHostFragment's primary navigation fragment, not a fragment
     * of the activity's own manager.
     */
    private fun shownFragment(a: MainActivity): Fragment? =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun tap(a: MainActivity, id: Int) {
        // performClick returns false when the view has no click listener, which fails the test;
        // the 500 ms idle then lets navigation and dialogs settle.
        assertTrue(a.findViewById<View>(id).performClick())
        idle(500)
    }

    /**
     * Only ENQUEUED entries under the unique name count, so finished or cancelled runs are
     * ignored; get() blocks on the returned future.
     */
    private fun reminderWork(): List<WorkInfo> = WorkManager.getInstance(app)
        .getWorkInfosForUniqueWork("daily_notification_worker_oxford").get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun tabsShowTheirScreensAndBackClosesDrawerThenAsksToExit() {
        val a = startMain().get()
        // tab1 comes last, so the loop also checks that coming back from another screen shows
        // VocabularyFragment again.
        val tabs = listOf(
            R.id.navigation_tab2 to DailyWordFragment::class.java,
            R.id.navigation_tab3 to PracticeMeaningFragment::class.java,
            R.id.navigation_tab4 to PracticeSentenceFragment::class.java,
            R.id.navigation_tab5 to SettingFragment::class.java,
            R.id.navigation_tab1 to VocabularyFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            tap(a, tab)
            assertEquals(screen, shownFragment(a)!!.javaClass)
            // The toolbar title is expected to be the same on every tab.
            assertEquals("Oxford Vocabulary PRO", a.findViewById<TextView>(R.id.toolbar_title).text.toString())
        }

        // The drawer's and the options menu's dictionary entries open the web dictionaries.
        val drawer = a.findViewById<DrawerLayout>(R.id.drawer_layout)
        // false opens the drawer without animation, so the menu action runs while the drawer is
        // already open.
        drawer.openDrawer(GravityCompat.START, false)
        a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_dictionary, 0)
        // nextStartedActivity takes the recorded intent off the queue, so the next check sees only
        // the launch from the options menu.
        assertEquals(TranslateActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_dictionary))
        assertEquals(TranslateActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // Back with the drawer open closes it (the slide is run by hand, Robolectric draws no frames).
        drawer.openDrawer(GravityCompat.START, false)
        // Remembered so the test can tell whether the back press opened a new dialog.
        val before = ShadowDialog.getLatestDialog()
        a.onBackPressedDispatcher.onBackPressed()
        // Twenty steps of 50 ms, about 1 s in all, give the close slide time to finish.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); drawer.computeScroll() }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The same latest dialog means this back press only closed the drawer and opened no exit
        // prompt.
        assertSame(before, ShadowDialog.getLatestDialog())

        // Then back asks to exit: No stays, Yes finishes.
        a.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertNotSame(before, exit)
        assertTrue(exit.isShowing)
        // Tapping No dismisses the prompt and leaves the activity running.
        exit.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(exit.isShowing)
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        // A fresh back press opens a new exit prompt, and Yes in it finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun unpaidUpgradeChangesNothingAndAppOpenCallbackAsksForNotificationsThenSchedulesReminder() {
        val a = startMain().get()
        // The point where the banner appeared; the notification delay is measured from here.
        val ready = SystemClock.uptimeMillis()
        // Consent is not required, so it counts as granted; the banner went into adsContainer.
        assertTrue(SharePreference.instance.isPersonalizedAds())
        assertTrue(ads(a).getChildAt(0) is AdView)

        tap(a, R.id.navigation_tab5)
        tap(a, R.id.tvUpgrade)
        // With no test purchase set, the upgrade tap must leave premium off and the banner
        // visible.
        assertFalse(SharePreference.instance.isPremium())
        assertEquals(View.VISIBLE, ads(a).visibility)

        // The app-open ad's callback asks for notifications 10 s after startup.
        idle(ready + 9700 - SystemClock.uptimeMillis())
        // idle truncates to 100 ms steps, so the first idle stops a little short of ready + 9.7 s.
        // For example, 50 ms after ready it runs 96 steps, 9.6 s, and no request has been made
        // yet.
        assertNull(shadowOf(a).lastRequestedPermission)
        // Another 600 ms passes the 10 s mark, by which time the request must be out.
        idle(600)
        val request = shadowOf(a).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // With no push time set, startup scheduled no reminder.
        assertTrue(reminderWork().isEmpty())

        // Granting it schedules the daily reminder, now that a push time is set.
        SharePreference.instance.setPushTime(24)
        // The grant is recorded in the shadow application as well as passed in the results array.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Called directly, because Robolectric shows no system permission dialog for the user to
        // answer.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        var work = reminderWork()
        // WorkManager enqueues off the main thread, so this polls up to 100 times at 50 ms each,
        // about 5 s.
        for (i in 1..100) if (work.isEmpty()) { Thread.sleep(50); work = reminderWork() }
        assertEquals(1, work.size)
    }

    @Test
    fun purchaseMakesPremiumAndItSticksAcrossRestart() {
        // Built unacknowledged; the test later expects the app to have acknowledged it after the
        // upgrade tap.
        val purchase = Purchase(listOf("oxford_premium_version"), Purchase.PurchaseState.PURCHASED, "token", false)
        // Set before the activity starts, so the purchase is already in place when upgrade is
        // tapped.
        BillingClient.setTestPurchase(purchase)
        val first = startMain()
        val a = first.get()
        tap(a, R.id.navigation_tab5)
        tap(a, R.id.tvUpgrade)
        assertTrue(SharePreference.instance.isPremium())
        assertTrue(purchase.isAcknowledged)
        // GONE rather than INVISIBLE, so the container takes no layout space once premium is on.
        assertEquals(View.GONE, ads(a).visibility)
        // Takes the first activity through its full teardown before the second one starts, as a
        // real restart would.
        first.pause().stop().destroy()

        // Restarted, it stays premium: no banner, and startup still ends in the push request.
        val b = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A premium start adds no banner, so the test waits for the notification request as the
        // end-of-startup signal instead.
        idleUntil { shadowOf(b).lastRequestedPermission != null }
        assertTrue(SharePreference.instance.isPremium())
        assertEquals(View.GONE, ads(b).visibility)
        // No banner was ever added, rather than one added and then hidden.
        assertEquals(0, ads(b).childCount)
    }

    @Test
    fun speechEngineMissingShowsInstallPromptAfterTwoSeconds() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Exact clock steps with no polling: at 1.9 s there must be no prompt yet, and 200 ms
        // later there must be one.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        // The title is read through the shadow because AlertDialog has no public getter for it.
        assertEquals(app.getString(R.string.msg_notify_title), shadowOf(prompt).title.toString())
    }
}
