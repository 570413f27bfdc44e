package presenter

import android.content.Context
import contract.VocabularyView
import oxford3000.vocabulary.common.helper.VocabularyDatabase

class VocabularyPresenter(private val view: VocabularyView, context: Context) {
    private val database = VocabularyDatabase(context)

    /**
     * page is VocabularyDatabase.getSortedWords' sortBy and sortBy its sort column. The first
     * page (offset 0) replaces the list, later pages are appended to it.
     */
    fun loadWords(table: String, page: Int, offset: Int, sortBy: String) {
        val words = database.getSortedWords(table, offset, page, sortBy)
        if (offset == 0) view.showWords(words) else view.appendWords(words)
    }

    fun loadLearnedWords(table: String) {
        view.showLearnedWords(database.getSortedWords(table, 0, 1, ""))
    }
}
