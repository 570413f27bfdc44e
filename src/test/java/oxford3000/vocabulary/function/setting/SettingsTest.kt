/*
 * Tests the two settings screens under Robolectric: the Settings tab inside MainActivity and the
 * standalone SettingActivity. Each test clicks radio buttons or the language row, then checks what
 * was stored in SharePreference and what it scheduled: unique WorkManager work for the tab, and a
 * JobScheduler job plus a boot-time alarm for SettingActivity. A test WorkManager is installed
 * before each test and removed after it, because it is held statically across tests. Reopening a
 * screen checks that it restores its state from the stored preferences.
 */
package oxford3000.vocabulary.function.setting

import android.app.Activity
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.function.firebase.MyJobService
import oxford3000.vocabulary.translate.LangDialogFragment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read initializes the shared SharePreference instance with the application
     * before it is queried.
     */
    private val prefs get() = SharePreference.instance.initialize(context)
    /**
     * Unique work name queried below; it has to match the name under which the settings code
     * enqueues the daily notification.
     */
    private val dailyWork = "daily_notification_worker_oxford"

    @Before
    fun setUp() {
        // Runs before each test, so WorkManager.getInstance in the tests returns the test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() {
        // The test WorkManager is a JVM-wide static: close it so the next test starts without it.
        WorkManagerTestInitHelper.closeWorkDatabase()
        // Clearing the static delegate lets the next setUp install a new test instance instead of
        // finding this one.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs every main-looper task already due, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts MainActivity, waits for its startup (a background hop, then the splash) to set up the
     * tabs, titling the first one, and taps the Settings tab.
     */
    private fun openSettingsTab(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Polls at most 100 times, each a 10 ms real sleep plus 100 ms of looper time, until the
        // title reads "Vocabulary"; after that the remaining iterations do nothing.
        repeat(100) {
            if (main.supportActionBar?.title != "Vocabulary") {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
        }
        // click idles the looper afterwards, so the Settings fragment is in place when the
        // activity is returned.
        main.click(R.id.navigation_tab5)
        return main
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.checked(id: Int) = findViewById<RadioButton>(id).isChecked

    /**
     * createdFromResId gives the drawable resource the image was loaded from, so flag checks
     * compare resource ids.
     */
    private fun flagOf(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * single() fails if the nav host holds no SettingFragment or more than one.
     */
    private fun MainActivity.settings() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<SettingFragment>().single()

    private fun pickerRows(picker: DialogFragment): List<View> {
        // Advances the looper 100 ms so the picker's list is laid out; only laid-out children are
        // returned, in display order.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rcv_lang)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun eachSettingIsSavedAndShownCheckedOnReopening() {
        openSettingsTab().apply {
            // First-open defaults: UK English, sound off, push off, and the upgrade entry visible
            // because premium is not yet saved.
            assertTrue(checked(R.id.english_uk) && checked(R.id.sound_disable) && checked(R.id.push_turnOff))
            assertEquals(View.VISIBLE, findViewById<View>(R.id.tvUpgrade).visibility)
            click(R.id.english_us)
            click(R.id.sound_enable)
            click(R.id.push_12h)
        }
        // Choosing US English is stored as isLangSpeak() being false.
        assertFalse(prefs.isLangSpeak())
        assertTrue(prefs.isSound())
        assertEquals(12, prefs.getPushTime())

        // Premium is saved directly, so the second open shows the premium text and hides the
        // upgrade entry.
        prefs.savePremium()
        openSettingsTab().apply {
            assertTrue(checked(R.id.english_us) && checked(R.id.sound_enable) && checked(R.id.push_12h))
            assertFalse(checked(R.id.english_uk) || checked(R.id.sound_disable) || checked(R.id.push_turnOff))
            assertEquals("You're Premium now!", findViewById<TextView>(R.id.tvPremium).text.toString())
            assertEquals(View.GONE, findViewById<View>(R.id.tvUpgrade).visibility)
        }
    }

    @Test
    fun darkModeIsSavedAndRestartsMainActivityInTheDarkTheme() {
        val main = openSettingsTab()
        assertEquals(R.style.THEME_LIGHT_MAIN, main.themeResId)
        main.click(R.id.dart_enable)
        assertTrue(prefs.isDart())

        // Turning dark mode on starts MainActivity again with FLAG_ACTIVITY_CLEAR_TASK; reopening
        // with that same intent shows the theme is read from the stored preference at start.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertNotEquals(0, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val dark = openSettingsTab(restart)
        assertEquals(R.style.THEME_DART_MODE_MAIN, dark.themeResId)
        assertTrue(dark.checked(R.id.dart_enable) && !dark.checked(R.id.dart_dis_enable))
    }

    @Test
    fun sixHoursEnqueuesTheDailyWorkAndOffCancelsIt() {
        val main = openSettingsTab()
        val work = WorkManager.getInstance(context)
        main.click(R.id.push_6h)
        val queued = work.getWorkInfosForUniqueWork(dailyWork).get().single { it.state == WorkInfo.State.ENQUEUED }
        // 360 minutes is six hours, the chosen interval, used as the work's initial delay.
        assertEquals(TimeUnit.MINUTES.toMillis(360), queued.initialDelayMillis)

        main.click(R.id.push_turnOff)
        assertEquals(0, prefs.getPushTime())
        // Cancelled unique work can still be listed with another state, so the check is that
        // nothing is ENQUEUED rather than that the list is empty.
        assertTrue(work.getWorkInfosForUniqueWork(dailyWork).get().none { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun pickingALanguageStoresItAndUpdatesTheFlagWhileClosingThePickerKeepsIt() {
        val main = openSettingsTab()
        val tab = main.settings()
        // With nothing chosen yet, the tab shows the Vietnamese flag.
        assertEquals(R.drawable.flag_vi, flagOf(tab.requireView(), R.id.btnTranslateFlag))

        main.click(R.id.btnSelectLanguage)
        val picker = tab.parentFragmentManager.findFragmentByTag("LangDialog") as LangDialogFragment
        val rows = pickerRows(picker)
        assertEquals(listOf("Vietnamese", "French", "Spanish", "German", "Japanese"),
            rows.map { it.findViewById<TextView>(R.id.tv_lang_name).text.toString() })
        assertEquals(listOf(R.drawable.flag_vi, R.drawable.flag_fr, R.drawable.flag_es, R.drawable.flag_de, R.drawable.flag_ja),
            rows.map { flagOf(it, R.id.img_flag) })
        // rows[1] is French in the order asserted above; the click stores "fr", updates the tab's
        // flag and removes the picker.
        rows[1].performClick()
        idle()
        assertEquals("fr", prefs.getLanguage().code)
        assertEquals(R.drawable.flag_fr, flagOf(tab.requireView(), R.id.btnTranslateFlag))
        assertNull(tab.parentFragmentManager.findFragmentByTag("LangDialog"))

        main.click(R.id.btnSelectLanguage)
        (tab.parentFragmentManager.findFragmentByTag("LangDialog") as LangDialogFragment).requireDialog().cancel()
        idle()
        assertNull(tab.parentFragmentManager.findFragmentByTag("LangDialog"))
        assertEquals("fr", prefs.getLanguage().code)
        assertEquals(R.drawable.flag_fr, flagOf(tab.requireView(), R.id.btnTranslateFlag))

        // A fresh MainActivity shows the French flag, so the choice is read back from preferences.
        assertEquals(R.drawable.flag_fr, flagOf(openSettingsTab().settings().requireView(), R.id.btnTranslateFlag))
    }

    @Test
    fun settingScreenTwoHoursSchedulesTheJobAndOffCancelsIt() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
        // A fresh install shows one radio checked in each group: speech on, the rest off.
        val groups = listOf(R.id.group_text_to_speech, R.id.group_auto_play, R.id.group_dark_mode, R.id.group_push)
        assertEquals(listOf(R.id.radio_text_to_speech_on, R.id.radio_auto_play_off, R.id.radio_dark_mode_off, R.id.push_turnOff),
            groups.map { screen.findViewById<RadioGroup>(it).checkedRadioButtonId })
        val jobs = context.getSystemService(JobScheduler::class.java)
        screen.click(R.id.push_2h)
        assertEquals(2, prefs.getPushTime())
        // Exactly one job is pending after choosing two hours, and it runs MyJobService no sooner
        // than two hours later.
        val job = jobs.allPendingJobs.single()
        assertEquals(MyJobService::class.java.name, job.service.className)
        assertEquals(TimeUnit.HOURS.toMillis(2), job.minLatencyMillis)
        // After a reboot the boot receiver arms the alarm as well; turning off cancels it too.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // The boot broadcast arms exactly one alarm while push time is 2.
        assertEquals(1, alarms.scheduledAlarms.size)

        screen.click(R.id.push_turnOff)
        assertEquals(0, prefs.getPushTime())
        assertTrue(jobs.allPendingJobs.isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // The language row opens the same picker, and the row shows the choice.
        screen.click(R.id.layout_language)
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        // Index 3 is German in the picker order asserted in the other language test.
        pickerRows(picker)[3].performClick()
        idle()
        assertEquals("de", prefs.getLanguage().code)
        assertEquals("German", screen.findViewById<TextView>(R.id.text_language).text.toString())
        assertEquals(R.drawable.flag_de, flagOf(screen.window.decorView, R.id.image_flag))
    }
}
