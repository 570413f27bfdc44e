/*
 * Wraps android.util.Log behind one shared logger: logMessage and log write under the app tag at
 * debug and info level, and logWithTag writes under a caller's tag.
 */
package oxford3000.vocabulary.common.utils

import android.util.Log

class LogHelper {
    companion object {
        val logger = LogHelper()
        private const val TAG = "OxfordVocabulary"
    }

    fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
