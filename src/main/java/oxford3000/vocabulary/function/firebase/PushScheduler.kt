/*
 * Turns the stored push time into a one-shot JobScheduler job for MyJobService, and cancel removes
 * both that job and MyBroadcastReceiver's alarm; schedule initializes SharePreference itself
 * before reading.
 */
package oxford3000.vocabulary.function.firebase

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import oxford3000.vocabulary.common.utils.SharePreference

/**
 * Schedules MyJobService to post the next word after the stored push time in hours.
 */
object PushScheduler {
    /**
     * schedule and cancel share this id, so cancel finds the job that schedule made.
     */
    private const val JOB_ID = 1602

    fun schedule(context: Context) {
        val hours = SharePreference.instance.initialize(context).getPushTime()
        // A push time of 0 or less means reminders are off, so nothing is scheduled.
        if (hours <= 0) return
        // Hours become milliseconds: 24 gives 24 * 3,600,000 = 86,400,000 ms of minimum latency,
        // and the Long literals keep the product out of Int overflow.
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, MyJobService::class.java))
            .setMinimumLatency(hours * 60L * 60L * 1000L)
            .build()
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }

    fun cancel(context: Context) {
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(JOB_ID)
        MyBroadcastReceiver().cancelAlarm(context)
    }
}
