/*
 * Keeps at most one pending notification job under the unique name WORK_NAME. scheduleDailyWork
 * enqueues a one-shot NotificationWorker with REPLACE, which cancels any pending request of that
 * name, and the worker calls it again after each run to form a chain. cancelWork ends the chain,
 * and checkScheduled reports whether that work is enqueued or running.
 */
package oxford3000.vocabulary.function.firebase

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.SharePreference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object WorkManagerSchedule {
    private const val WORK_NAME = "daily_notification_worker_oxford"
    private fun checkWorkActive(workManager: WorkManager, callback: (Boolean) -> Unit) {
        // get() blocks until WorkManager answers; checkScheduled calls this from its executor
        // thread, off the main thread.
        val workInfos = workManager.getWorkInfosForUniqueWork(WORK_NAME).get()
        val isActive = if (workInfos.isNotEmpty()) {
            // Only ENQUEUED or RUNNING count as active; finished, cancelled or blocked entries, or
            // no entries at all, report false.
            workInfos.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }
        } else {
            false
        }
        callback.invoke(isActive)
    }

    fun checkScheduled(context: Context, callback: (Boolean) -> Unit) {
        val workManager = WorkManager.getInstance(context)
        val future = workManager.getWorkInfosForUniqueWork(WORK_NAME)
        // The callback runs on a background executor thread, not the main thread; the executor
        // shuts down once it has run.
        val executor = Executors.newSingleThreadExecutor()
        future.addListener(Runnable { checkWorkActive(workManager, callback); executor.shutdown() }, executor)
    }

    fun scheduleDailyWork(context: Context) {
        val pushTime = SharePreference.instance.initialize(context).getPushTime()
        // A push time of zero or less schedules nothing, and since the worker reschedules through
        // here, this also stops the chain.
        if (pushTime <= 0) return
        // The push time is taken as hours: 24 gives 24 * 60 = 1440 minutes of delay.
        val delayMinutes = pushTime * 60L
        val workRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .addTag(WORK_NAME)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest)
        LogHelper.logger.log("scheduleJob : WorkManager job scheduled with delay = $delayMinutes minutes")
    }

    fun cancelWork(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        LogHelper.logger.log("turnOffSchedule : WorkManager job canceled")
    }
}
