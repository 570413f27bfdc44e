/*
 * Job-scheduler counterpart of MyBroadcastReceiver for API 21 and up: each run posts the same kind
 * of daily-word notification and then asks PushScheduler to schedule the next run. The word
 * position in SharePreference and the notification id are shared with the receiver, so both paths
 * advance the same sequence and replace the same notification. All work finishes inside
 * onStartJob, which is why it returns false.
 */
package oxford3000.vocabulary.function.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.SharePreference
import constants.IntentConstants
import oxford3000.vocabulary.common.helper.VocabularyDatabase

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MyJobService : JobService() {

    /**
     * Unlike the receiver's version, this does not reschedule anything itself; onStartJob does
     * that after it returns.
     */
    private fun showPushNotification(context: Context?) {

        // Read before moveToNextDailyWord(), so this run shows the stored position and the next
        // run shows the following word.
        val index = SharePreference.instance.initialize(context!!).getDailyWordId()
        SharePreference.instance.moveToNextDailyWord()
        val word = VocabularyDatabase(context).findWordById(
            VocabularyDatabase.wordTablePrefix + SharePreference.instance.getWordLevel(),
            index
        );
        if (word != null) {

            try {
                LogHelper.logger.logWithTag("pushNotification", word.toString())
                val contentIntent = Intent(context, MainActivity::class.java)
                contentIntent.putExtra("OX_PUSH", word)

                // Request code 0 differs from the receiver's 1000, so the two paths hold separate
                // PendingIntents and do not overwrite each other's extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    contentIntent,
                    PendingIntent.FLAG_IMMUTABLE or
                            PendingIntent.FLAG_UPDATE_CURRENT
                )

                val channelId = IntentConstants.getChannelId()

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notification = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_book)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setAutoCancel(false)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle("Oxford Word: ${word.word}")
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    .setStyle(NotificationCompat.BigTextStyle().bigText(word.meaning))
                    .setContentText(word.meaning)
                    .setContentIntent(pendingIntent)
                    .setSound(defaultSoundUri)
                    .build()

                // This replaces all builder flags with auto-cancel only, overriding
                // setAutoCancel(false).
                notification.flags = Notification.FLAG_AUTO_CANCEL

                val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Same id as MyBroadcastReceiver, so whichever path posts last replaces the
                // other's notification.
                mNotifyMgr.notify(1602, notification)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * JobService callbacks run on the main thread, so the database lookup happens there. Returning
     * false tells the system that the job is already finished and jobFinished need not be called.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        LogHelper.logger.log("onStartJob... Checking")
        showPushNotification(applicationContext)
        // The next run is requested on every start, even when no word was found or posting failed,
        // so the chain continues.
        PushScheduler.schedule(applicationContext)
        return false
    }

    /**
     * Returning false asks the system not to reschedule a job it stopped early; the next run then
     * depends on PushScheduler.schedule having been reached in onStartJob.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        LogHelper.logger.log("onStopJob... Checking")
        return false
    }
}
