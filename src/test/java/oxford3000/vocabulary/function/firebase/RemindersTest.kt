/*
 * Drives each reminder path: a WorkManager worker run directly, a JobService, a broadcast receiver
 * with its repeating alarm, and the boot broadcast. For each, it checks the notification posted,
 * the word it carries into MainActivity and how the next run is scheduled. The properties are
 * getters, so each use fetches the current application, preferences and system services. setUp
 * gives WorkManager a test instance and creates the notification channel before anything posts.
 */
package oxford3000.vocabulary.function.firebase

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import constants.IntentConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.model.OxfordWordEntity
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharePreference.instance.initialize(context)
    private val notifications get() = context.getSystemService(NotificationManager::class.java)
    /**
     * Shadowed so tests can list the scheduled alarms and fire one by hand.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // MainActivity creates the channel when the app opens.
        Utils.createNotificationChannel(context)
    }

    @After
    fun tearDown() {
        // The test WorkManager is a JVM-wide static: close it so the next test starts without it.
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs the main looper's queued work, which is where the broadcasts sent below reach their
     * receiver.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /** The word that tapping the notification hands to MainActivity. */
    private fun pushedWord(n: Notification): OxfordWordEntity {
        // The content intent must open MainActivity on an existing channel; its OX_PUSH extra is
        // the word handed over.
        val opens = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertNotNull(notifications.getNotificationChannel(n.channelId))
        return opens.getSerializableExtra("OX_PUSH", OxfordWordEntity::class.java)!!
    }

    /** The stored position's word was posted as the reminder, and the position moved on. */
    private fun assertPostedWord(position: Int, word: String) {
        // The job service and the receiver both post under this same id, so both paths are checked
        // through it.
        val n = shadowOf(notifications).getNotification(1602)
        assertEquals("Oxford Word: $word", title(n))
        assertEquals(position, pushedWord(n)._id)
        assertEquals(word, pushedWord(n).word)
        // Posting moves the stored position on by exactly one.
        assertEquals(position + 1, prefs.getDailyWordId())
    }

    /** The alarm fires MyBroadcastReceiver with ACTION_PUSH the push time from now, then daily. */
    private fun assertArmed(alarm: ShadowAlarmManager.ScheduledAlarm, hours: Int, before: Long) {
        val fires = shadowOf(alarm.operation).savedIntent
        assertEquals(MyBroadcastReceiver::class.java.name, fires.component?.className)
        assertEquals("ACTION_PUSH", fires.action)
        // Trigger time must fall between the push time added to the moment before sending and the
        // push time added to now, so it is counted from when the alarm was set.
        assertTrue(alarm.triggerAtTime in before + TimeUnit.HOURS.toMillis(hours.toLong())..Calendar.getInstance().timeInMillis + TimeUnit.HOURS.toMillis(hours.toLong()))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
    }

    @Test
    fun dailyWorkerPostsARandomWordAndQueuesTheNextRun() {
        prefs.setPushTime(3)
        val worker = TestListenableWorkerBuilder<NotificationWorker>(context).build()
        // The builder runs doWork synchronously, with no scheduling involved.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val n = shadowOf(notifications).allNotifications.single()
        val word = pushedWord(n)
        assertEquals(IntentConstants.getChannelId(), n.channelId)
        // The worker's title is the bare word, unlike the "Oxford Word: " title of the other two
        // paths.
        assertEquals(word.word, title(n))
        assertEquals(word.meaning, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val table = VocabularyDatabase.wordTablePrefix + word.languageLevel.lowercase()
        // The word must be a real row: reading its level's table by its id gives an equal entity.
        assertEquals(word, VocabularyDatabase(context).findWordById(table, word._id))

        val next = WorkManager.getInstance(context).getWorkInfosForUniqueWork("daily_notification_worker_oxford").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        // The next run waits the stored 3 hours, which is 10,800,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(3), next.initialDelayMillis)
    }

    @Test
    fun jobServicePostsTheStoredWordMovesOnAndSchedulesTheNextJob() {
        prefs.setPushTime(2)
        // Position goes from 1 to 3, so "car" is posted and the position becomes 4.
        repeat(2) { prefs.moveToNextDailyWord() }
        val service = Robolectric.buildService(MyJobService::class.java).create().get()
        // False from onStartJob means the job's work is already done when it returns.
        assertFalse(service.onStartJob(null))
        assertPostedWord(3, "car")

        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(MyJobService::class.java.name, job.service.className)
        // The job schedules itself again with the stored 2 hours as its minimum latency.
        assertEquals(TimeUnit.HOURS.toMillis(2), job.minLatencyMillis)
    }

    @Test
    fun receiverPostsTheStoredWordMovesOnAndReArmsItsAlarmWhenAPushTimeIsSet() {
        fun send(action: String) {
            // An explicit broadcast to the receiver, then idle so that onReceive runs before the
            // checks.
            context.sendBroadcast(Intent(context, MyBroadcastReceiver::class.java).setAction(action))
            idle()
        }
        send("ACTION_SETUP_ALARM")
        assertPostedWord(1, "apple")
        // No push time has been stored yet in this test, and no alarm is armed.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        prefs.setPushTime(3)
        val before = Calendar.getInstance().timeInMillis
        send("ACTION_PUSH")
        // With 3 hours stored, a push posts the next word and arms exactly one alarm.
        assertPostedWord(2, "book")
        val alarm = alarms.scheduledAlarms.single()
        assertArmed(alarm, 3, before)

        // Firing the alarm delivers its ACTION_PUSH intent, so the next word is posted.
        alarms.fireAlarm(alarm)
        idle()
        assertPostedWord(3, "car")
        // The count stays at one after the receiver arms the alarm again.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun bootReArmsTheAlarm() {
        prefs.setPushTime(4)
        val before = Calendar.getInstance().timeInMillis
        // The system boot broadcast names no target class, yet it still leads to one alarm armed 4
        // hours ahead that repeats daily.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertArmed(alarms.scheduledAlarms.single(), 4, before)
    }
}
