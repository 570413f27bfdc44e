/*
 * Holds one shared helper keyed to the application context, which either passes text to
 * Utils.copyToClipboard or speaks it; the TextToSpeech engine is built on the first speak call and
 * reused after that.
 */
package oxford3000.vocabulary

import android.content.Context
import android.speech.tts.TextToSpeech
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import java.util.Locale

/**
 * Copies text to the clipboard, or speaks it with TextToSpeech in the UK or US voice chosen in
 * the settings.
 */
class ClipboardHelper private constructor(private val context: Context) {
    private var textToSpeech: TextToSpeech? = null

    companion object {
        private var helper: ClipboardHelper? = null

        /**
         * A null context throws at the !!; the cached helper is replaced only when the application
         * context differs from the one it holds.
         */
        fun getInstance(context: Context?): ClipboardHelper {
            val appContext = context!!.applicationContext
            val current = helper
            if (current != null && current.context == appContext) return current
            return ClipboardHelper(appContext).also { helper = it }
        }
    }

    fun copy(text: String) {
        Utils.copyToClipboard(context, text)
    }

    fun speak(text: String) {
        // The voice setting is reread from preferences on each call, so a change applies to the
        // next word spoken.
        val locale = if (SharePreference.instance.initialize(context).isLangSpeak()) Locale.UK else Locale.US
        val tts = textToSpeech
        if (tts != null) {
            tts.language = locale
            // QUEUE_FLUSH cuts off any speech still playing, and the text doubles as the utterance
            // id.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
            return
        }
        // On the first call the text is spoken from the init callback, and only if the engine
        // reports SUCCESS.
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.language = locale
                textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
            }
        }
    }
}
