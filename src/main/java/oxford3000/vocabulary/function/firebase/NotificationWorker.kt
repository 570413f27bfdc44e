/*
 * Runs as a WorkManager job that posts a notification for a random word from VocabularyDatabase,
 * then enqueues itself again through WorkManagerSchedule.scheduleDailyWork, so each run sets up
 * the next. showWordNotification catches its own exceptions, so a failed notification still lets
 * doWork reschedule. Tapping the notification opens MainActivity with the word attached as an
 * extra.
 */
package oxford3000.vocabulary.function.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import constants.IntentConstants
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.LogHelper

class NotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private fun showWordNotification(context: Context){
        val word = VocabularyDatabase(context).getRandomWord()
        // When no word comes back, nothing is posted, and doWork still goes on to reschedule.
        if (word == null) return
        try{
            LogHelper.logger.logWithTag("pushNotification", word.toString())
            val intentPush = Intent(context, MainActivity::class.java)
            intentPush.putExtra("OX_PUSH", word)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras to the newest word; Android 12 and above require FLAG_IMMUTABLE or
            // FLAG_MUTABLE.
            val pendingIntent = PendingIntent.getActivity(context, 0, intentPush, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(context, IntentConstants.getChannelId())
                .setSmallIcon(R.drawable.ic_book)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(word.word)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setStyle(NotificationCompat.BigTextStyle().bigText(word.meaning))
                .setContentText(word.meaning)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build()
            // Assigning flags replaces whatever the builder set with FLAG_AUTO_CANCEL alone, so a
            // tap dismisses the notification despite setAutoCancel(false) above.
            notification.flags = Notification.FLAG_AUTO_CANCEL
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 1603 makes each new word replace the previous notification rather than
            // stack beside it.
            notificationManager.notify(1603, notification)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun doWork(): Result {
        return try {
            val applicationContext = this.applicationContext
            showWordNotification(applicationContext)
            // If scheduling throws, the catch returns failure and no next run is enqueued.
            WorkManagerSchedule.scheduleDailyWork(applicationContext)
            LogHelper.logger.log("NotificationWorker doWork")
            Result.success()
        }catch (e: Exception){
            e.printStackTrace()
            LogHelper.logger.log("NotificationWorker ${e.message}")
            Result.failure()
        }
    }
}
