package oxford3000.vocabulary.common.data

import android.content.Context

import oxford3000.vocabulary.common.helper.SqlHelper

/**
 * Builds the word database ahead of time so the first screen does not have to.
 */
class DataInitializer(context: Context) {

    private val helper = SqlHelper(context)

    /**
     * Blocking; call off the main thread.
     */
    fun initialize() {
        helper.openDatabase().close()
    }
}
