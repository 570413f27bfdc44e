/*
 * Shows a daily-word notification when its alarm broadcast arrives, then re-arms the alarm that
 * will deliver the next one. onReceive hands both accepted actions to showPushNotification, which
 * reads the stored word position from the SharePreference singleton, advances it, looks the word
 * up in VocabularyDatabase, posts the notification and finally calls setupAlarm. setupAlarm and
 * cancelAlarm build the same broadcast PendingIntent (same component, action and request code
 * 1000), and AlarmManager needs that match to replace or remove the alarm.
 * SharePreference.instance is initialized with a context before its other getters are used.
 */
package oxford3000.vocabulary.function.firebase

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.util.Calendar

import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import constants.IntentConstants
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.SharePreference

class MyBroadcastReceiver : BroadcastReceiver() {
    /**
     * Used both to match incoming broadcasts and as the action of the alarm intent, so setupAlarm
     * and cancelAlarm refer to the same alarm only while this value is shared.
     */
    val pushAction = "ACTION_PUSH"
    val setupAlarmAction = "ACTION_SETUP_ALARM"

    override fun onReceive(context: Context?, intent: Intent?) {
        // Kotlin's nullable String.equals returns false when the action is null, so a null intent
        // or action does nothing; both accepted actions lead to the same call.
        if (intent?.action.equals(pushAction)) {
            showPushNotification(context)
        } else if (intent?.action.equals(setupAlarmAction)) {
            showPushNotification(context)
        }
    }

    private fun showPushNotification(context: Context?) {
        // The index is read before moveToNextDailyWord(), so this notification shows the word at
        // the stored position and the next run shows the following one.
        val index = SharePreference.instance.initialize(context!!).getDailyWordId()
        // The position advances even when the lookup below finds no word, so a missing entry is
        // skipped rather than retried.
        SharePreference.instance.moveToNextDailyWord()
        // The table name is the prefix with the user's stored word level appended, so the same
        // index selects a different word for each level.
        val word = VocabularyDatabase(context).findWordById(
            VocabularyDatabase.wordTablePrefix + SharePreference.instance.getWordLevel(),
            index
        )
        // With no word found, no notification is posted, but the alarm is still re-armed at the
        // end of the method.
        if (word != null) {
            try {
                LogHelper.logger.logWithTag("pushNotification", word.toString())
                val contentIntent = Intent(context, MainActivity::class.java)
                // MainActivity can read the tapped word under the key "OX_PUSH".
                contentIntent.putExtra("OX_PUSH", word)

                // With a fixed request code and FLAG_UPDATE_CURRENT, each call rewrites the extras
                // of one shared PendingIntent, so a tap always opens the most recently stored
                // word.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    1000,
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
                            context.getResources(),
                            R.mipmap.ic_launcher
                        )
                    )
                    .setAutoCancel(false)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle("Oxford Word: ${word.word}")
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setStyle(NotificationCompat.BigTextStyle().bigText(word.meaning))
                    .setContentText(word.meaning)
                    .setContentIntent(pendingIntent)
                    .setSound(defaultSoundUri)
                    .build()

                // Assigning the field replaces every flag the builder set, leaving only
                // auto-cancel, so a tap dismisses the notification despite setAutoCancel(false)
                // above.
                notification.flags = Notification.FLAG_AUTO_CANCEL

                val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id makes each new word replace the previous notification; MyJobService
                // posts under the same id, so the two paths also replace each other.
                mNotifyMgr.notify(1602, notification)
            } catch (ex: Exception) {
                // Any failure while building or posting is only printed, and control still reaches
                // setupAlarm below.
                ex.printStackTrace()
            }
        }
        // Re-arming after every delivery restarts the countdown from now, because setRepeating
        // with a matching PendingIntent replaces the earlier alarm.
        this.setupAlarm(context)
    }

    /**
     * The stored push time is a number of hours, and 0 means off: no alarm is set and any existing
     * one is left as it is.
     */
    fun setupAlarm(context: Context) {
        val interval = SharePreference.instance.initialize(context).getPushTime()
        if (interval > 0) {
            val calendar = Calendar.getInstance()
            // The interval only delays the first firing, and later firings repeat every
            // INTERVAL_DAY; for example, interval 2 at 09:00 fires at 11:00, then 11:00 each
            // following day unless a delivery re-arms it earlier.
            calendar.add(Calendar.HOUR, interval)
            LogHelper.logger.logWithTag("setupAlarm", calendar.timeInMillis.toString())
            val intent = Intent(context, MyBroadcastReceiver::class.java)
            intent.action = pushAction
            // Request code 1000 and the push action must stay equal to those in cancelAlarm, or
            // cancelling will not find this alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1000,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )

            // Keep the boot receiver enabled so the alarm can be restored after a reboot
            val receiver = ComponentName(context, BootReceiver::class.java)
            val pm = context.packageManager
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    fun cancelAlarm(context: Context) {

        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        val intent = Intent(context, MyBroadcastReceiver::class.java)
        intent.action = pushAction
        // AlarmManager matches on component, action and request code but not on extras, so this
        // rebuilt PendingIntent identifies the alarm created by setupAlarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1000,
            intent,
            PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarm!!.cancel(pendingIntent)

    }
}
