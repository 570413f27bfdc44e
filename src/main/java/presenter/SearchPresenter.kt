/*
 * Runs a word search through VocabularyDatabase on the calling thread and passes the result list
 * directly to the SearchView.
 */
package presenter

import android.content.Context
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import view.SearchView

class SearchPresenter(private val view: SearchView, context: Context) {
    private val database = VocabularyDatabase(context)

    fun search(query: String) {
        view.showSearchResult(database.searchWords(query))
    }
}
