/*
 * Asks the package manager for services that answer the text-to-speech engine intent, and calls
 * the listener's onConfirm when it finds none; setListener must come before check, or the result
 * is dropped.
 */
package oxford3000.vocabulary

import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import oxford3000.vocabulary.common.baseclass.ConfirmListener

/**
 * Tells its listener when the device has no text-to-speech engine installed.
 */
class TtsChecker private constructor(private val activity: Activity) {
    private var listener: ConfirmListener? = null

    companion object {
        fun create(activity: Activity): TtsChecker = TtsChecker(activity)
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    fun check() {
        val engines = activity.packageManager.queryIntentServices(
            Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0
        )
        if (engines.isEmpty()) {
            // With no listener set, an empty result does nothing.
            listener?.onConfirm()
        }
    }
}
