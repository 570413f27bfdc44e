package oxford3000.vocabulary.common.data

import android.content.Context
import android.util.Log

import oxford3000.vocabulary.common.helper.SqlHelper

/**
 * Builds the word database ahead of time so the first screen does not have to.
 */
class DataInitializer(context: Context) {

    private val helper = SqlHelper(context)

    /**
     * Blocking; call off the main thread. A failure is only logged: the next openDatabase2 call
     * tries to build the database again.
     */
    fun initialize() {
        try {
            helper.openDatabase2().close()
        } catch (e: Exception) {
            Log.e("DataInitializer", "Could not create the word database", e)
        }
    }
}
