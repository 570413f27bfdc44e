package presenter

import android.content.Context
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import view.TestView

/**
 * Loads the lessons, a test's words and each question's options, and saves a test's score and a
 * lesson's unlock; used by LessonActivity and both tests.
 */
class MeaningTestPresenter(private val view: TestView, context: Context) {
    private val database = VocabularyDatabase(context)

    fun loadLessons(level1: String, level2: String, sort: String) {
        view.onLessonsLoaded(database.queryLessons(level1, level2, sort))
    }

    fun loadWords(table: String, limit: Int, offset: Int) {
        view.onWordsLoaded(database.getWordsPage(table, limit, offset))
    }

    fun loadOptions(table: String) {
        view.onOptionsLoaded(database.getRandomOptions(table))
    }

    /**
     * type 0 is the meaning test, any other the sentence test.
     */
    fun updateCorrectCount(type: Int, count: Int, id: Int) {
        database.updateCorrectCount(type, count, id)
    }

    /**
     * type 0 is the meaning test, any other the sentence test.
     */
    fun setUnlockStatus(type: Int, id: Int) {
        database.setUnlockStatus(type, id)
    }
}
