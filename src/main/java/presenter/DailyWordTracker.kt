/*
 * Looks up one word by table and id in VocabularyDatabase on the calling thread and hands it
 * straight to the WordLoadCallback.
 */
package presenter

import android.content.Context
import contract.WordLoadCallback
import oxford3000.vocabulary.common.helper.VocabularyDatabase

class DailyWordTracker(private val callback: WordLoadCallback, context: Context) {
    private val database = VocabularyDatabase(context)

    fun loadWord(table: String, id: Int) {
        callback.onWordLoaded(database.findWordById(table, id))
    }
}
