/*
 * On boot completed, re-arms the reminder alarm through a fresh MyBroadcastReceiver's setupAlarm;
 * any other broadcast, or a null intent, is ignored.
 */
package oxford3000.vocabulary.function.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Alarms do not survive a reboot: re-arms MyBroadcastReceiver's.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            MyBroadcastReceiver().setupAlarm(context)
        }
    }
}
