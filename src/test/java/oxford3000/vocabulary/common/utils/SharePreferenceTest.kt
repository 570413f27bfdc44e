package oxford3000.vocabulary.common.utils

import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.function.firebase.PushScheduler
import oxford3000.vocabulary.model.Language

/**
 * Settings written on one screen's path are what the others read: every screen and background
 * job initialises the one SharePreference over its own context and reads the same stored values.
 */
@RunWith(RobolectricTestRunner::class)
class SharePreferenceTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSettingWrittenOnOnePathIsReadOnAnother() {
        val writer = SharePreference.instance.initialize(app)

        // Language: the first entry of R.array.languages until one is chosen, then the chosen one.
        val first = app.resources.getStringArray(R.array.languages)[0].split("|")
        assertEquals(Language(first[0], first[1], first[2]), writer.getLanguage())
        writer.setLanguage(Language("fr", "French", "Français"))

        writer.setDart(true)
        // MainActivity stores the consent answer; RequestFactory asks for personalized ads by it.
        writer.setConsentGranted(false)
        assertTrue(RequestFactory.createAdRequest().toString().contains("AdMobAdapter"))
        writer.setConsentGranted(true)
        assertFalse(RequestFactory.createAdRequest().toString().contains("AdMobAdapter"))

        assertEquals(1, writer.getDailyWordId())
        writer.moveToNextDailyWord()
        writer.setPushTime(3)

        // Another screen or job initialises the instance over its own context and reads back.
        val reader = SharePreference.instance.initialize(app)
        assertEquals(Language("fr", "French", "Français"), reader.getLanguage())
        assertTrue(reader.isDart())
        assertTrue(reader.isPersonalizedAds())
        assertEquals(2, reader.getDailyWordId())
        assertEquals(3, reader.getPushTime())
        // The reminder scheduler waits the stored number of hours.
        PushScheduler.schedule(app)
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(3 * 3600_000L, job.minLatencyMillis)
    }
}
