/*
 * Checks the seeded word database against fixed numbers: rows per level, paging and sorting,
 * learned flags, search across levels and lesson scores. The first test shows the database file is
 * absent until DataInitializer builds it. The other tests open VocabularyDatabase or a presenter
 * directly and expect the seeded rows to be there. Screen stands in for three view contracts at
 * once. It keeps only the last list each callback received, so an assertion reads what the most
 * recent presenter call delivered.
 */
package oxford3000.vocabulary.common.helper

import android.content.Context
import contract.VocabularyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import oxford3000.vocabulary.common.data.DataInitializer
import oxford3000.vocabulary.model.Lesson
import oxford3000.vocabulary.model.Option
import oxford3000.vocabulary.model.OxfordWordEntity
import presenter.MeaningTestPresenter
import presenter.SearchPresenter
import presenter.VocabularyPresenter
import view.SearchView
import view.TestView

/**
 * The word database as the screens reach it: built from assets/database on a fresh install, then
 * read and written through VocabularyDatabase and the presenters that the screens use.
 */
@RunWith(RobolectricTestRunner::class)
class VocabularyDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The A1 word table's name, reused throughout; the other levels are named the same way, from
     * the prefix plus a level suffix.
     */
    private val a1 = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA1

    /** Records what a presenter hands to its screen. */
    private class Screen : VocabularyView, SearchView, TestView {
        /**
         * Each list is replaced, not added to, by its callback, so after several presenter calls
         * it holds only the latest delivery.
         */
        var shown = ArrayList<OxfordWordEntity>()
        var appended = ArrayList<OxfordWordEntity>()
        var learned = ArrayList<OxfordWordEntity>()
        var found = ArrayList<OxfordWordEntity>()
        var lessons = ArrayList<Lesson>()
        var options = ArrayList<Option>()
        override fun showWords(arrWords: ArrayList<OxfordWordEntity>) { shown = arrWords }
        override fun appendWords(arrWords: ArrayList<OxfordWordEntity>) { appended = arrWords }
        override fun showLearnedWords(arrWordLearned: ArrayList<OxfordWordEntity>) { learned = arrWordLearned }
        override fun showSearchResult(arrWord: ArrayList<OxfordWordEntity>) { found = arrWord }
        override fun onLessonsLoaded(arrLesson: ArrayList<Lesson>) { lessons = arrLesson }
        override fun onOptionsLoaded(arrOption: ArrayList<Option>) { options = arrOption }
    }

    /**
     * Reduces entities to their spellings so lists compare by word and keep their order.
     */
    private fun words(list: List<OxfordWordEntity>) = list.map { it.word }

    @Test
    fun databaseIsBuiltFromTheShippedFiles() {
        // Precondition: a fresh install has no database file yet, so the next call is what creates
        // it.
        assertTrue(!context.getDatabasePath(SqlHelper.DATABASE_NAME).exists())
        DataInitializer(context).initialize()
        assertTrue(context.getDatabasePath(SqlHelper.DATABASE_NAME).exists())

        val db = VocabularyDatabase(context)
        // A limit of 100 is above every level's size, so each page is the whole table: 42 + 20 +
        // 20 + 20 + 12 + 12 = 126 words.
        val sizes = listOf("a1", "a2", "b1", "b2", "c1", "c2")
            .map { db.getWordsPage(VocabularyDatabase.wordTablePrefix + it, 100, 0).size }
        assertEquals(listOf(42, 20, 20, 20, 12, 12), sizes)
        // Empty level filters with "ASC" give all seven lessons in id order.
        assertEquals((1..7).toList(), db.queryLessons("", "", "ASC").map { it.id })

        // A row read back whole, with a doubled quote in the seed turned into one apostrophe.
        val eat = db.findWordById(a1, 5)!!
        assertEquals(listOf("eat", "A1", "verb", "We eat lunch at one o'clock."),
            listOf(eat.word, eat.languageLevel, eat.part_of_speech, eat.example_1))
        // No earlier write in this test touches this row, so it still has the seed's unlearned
        // value 0.
        assertEquals(0, eat.isLearned)
        // A missing id, and a missing table (the query throws), both give null.
        assertNull(db.findWordById(a1, 43))
        assertNull(db.findWordById("table_words_z9", 1))
    }

    @Test
    fun levelListLoadsAPageOf30ThenTheRest() {
        val screen = Screen()
        val presenter = VocabularyPresenter(screen, context)
        // ListVocabularyActivity: page -1 and sort "word" on open, then offset = rows held.
        presenter.loadWords(a1, -1, 0, "word")
        assertEquals(30, screen.shown.size)
        // With offset 30 the presenter appends instead of replacing and delivers the 12 rows left
        // of 42; shown still holds the first 30.
        presenter.loadWords(a1, -1, screen.shown.size, "word")
        assertEquals(12, screen.appended.size)
        val all = words(screen.shown + screen.appended)
        // Sorted across both deliveries, so the order runs on over the page boundary.
        assertEquals(all.sorted(), all)
        // 42 distinct words: no row is repeated or skipped between the two pages.
        assertEquals(42, all.toSet().size)

        // The filter dialog's part-of-speech order.
        presenter.loadWords(a1, 0, 0, "part_of_speech")
        val parts = screen.shown.map { it.part_of_speech }
        assertEquals(30, parts.size)
        assertEquals(parts.sorted(), parts)

        // The tests' pages: 20 rows from the lesson's offset, in table order.
        val page = VocabularyDatabase(context).getWordsPage(a1, 20, 20)
        // Limit 20 from offset 20 gives ids 21 to 40, so ids start at 1 and run on without gaps in
        // table order.
        assertEquals((21..40).toList(), page.map { it._id })
    }

    @Test
    fun learnedFilterFollowsSetLearningAndSetNotLearning() {
        val db = VocabularyDatabase(context)
        val screen = Screen()
        val presenter = VocabularyPresenter(screen, context)
        // Ids 4 and 9 are "dog" and "house", which the learned list below returns in that order.
        db.setLearning(a1, 4)
        db.setLearning(a1, 9)
        assertEquals(2, db.countLearningWords(a1))
        // The count is per table: marking A1 rows leaves A2 at 0.
        assertEquals(0, db.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA2))
        presenter.loadLearnedWords(a1)
        assertEquals(listOf("dog", "house"), words(screen.learned))

        // sortBy 0 with no sort column: the words not being learned, 30 a page.
        val notLearned = db.getSortedWords(a1, 0, 0, "") + db.getSortedWords(a1, 30, 0, "")
        // Offsets 0 and 30 give 30 + 10 = 40 rows, which is the 42 A1 words minus the 2 being
        // learned.
        assertEquals(40, notLearned.size)
        assertTrue(notLearned.none { it.word == "dog" || it.word == "house" })

        // Clearing id 4 leaves id 9 alone, as the counts and flags below show.
        db.setNotLearning(a1, 4)
        assertEquals(1, db.countLearningWords(a1))
        presenter.loadLearnedWords(a1)
        assertEquals(listOf("house"), words(screen.learned))
        assertEquals(0, db.findWordById(a1, 4)!!.isLearned)
        assertEquals(1, db.findWordById(a1, 9)!!.isLearned)
    }

    @Test
    fun searchMatchesPartOfAWordAcrossLevelsIgnoringCase() {
        val screen = Screen()
        val presenter = SearchPresenter(screen, context)
        // Mixed-case input still matches, and the results come back level by level from A1 to C2.
        presenter.search("OuS")
        assertEquals(listOf("house", "dangerous", "obvious", "ubiquitous", "meticulously", "precarious"),
            words(screen.found))
        assertEquals(listOf("A1", "A2", "B2", "C2", "C2", "C2"), screen.found.map { it.languageLevel })
        // At most ten matches from one level.
        presenter.search("a")
        // Exactly ten, so A1 has more than ten words containing "a" and the cap cuts them off.
        assertEquals(10, screen.found.count { it.languageLevel == "A1" })
        presenter.search("xyzzy")
        // No match yields an empty list rather than leaving the previous results, because the
        // callback replaces found.
        assertTrue(screen.found.isEmpty())
    }

    @Test
    fun lessonsOfALevelPairTheirScoresAndOptions() {
        val screen = Screen()
        val presenter = MeaningTestPresenter(screen, context)
        // LessonActivity: meaning lessons ascending, sentence lessons descending.
        presenter.loadLessons("A1", "A2", "ASC")
        // The A1–A2 pair has three lessons: two of A1 and one of A2.
        assertEquals(listOf(1, 2, 3), screen.lessons.map { it.id })
        assertEquals(listOf("A1", "A1", "A2"), screen.lessons.map { it.level_lesson })
        presenter.loadLessons("C1", "C2", "DESC")
        // Descending gives 7 before 6, and C lessons ask 10 questions each.
        assertEquals(listOf(7, 6), screen.lessons.map { it.id })
        assertEquals(listOf(10, 10), screen.lessons.map { it.numberQuestion })
        presenter.loadLessons("A1", "A2", "DESC")
        val second = screen.lessons[1]
        // Second in descending order of 1, 2, 3 is lesson 2: 20 questions starting at row offset
        // 20, the second half of A1's first 40 rows.
        assertEquals(listOf(2, 20, 20), listOf(second.id, second.numberQuestion, second.offset))

        // Type 0 stores the meaning score, any other type the sentence score; each replaces.
        presenter.updateCorrectCount(0, 7, 2)
        presenter.updateCorrectCount(1, 5, 2)
        // Meaning score goes from 7 to 3, so the stored value is whatever was last given, not the
        // higher one; the sentence score is 5.
        presenter.updateCorrectCount(0, 3, 2)
        presenter.loadLessons("A1", "A2", "ASC")
        val scored = screen.lessons.first { it.id == 2 }
        assertEquals(listOf(3, 5), listOf(scored.numberMeaningCorrect, scored.number_sentence_correct))
        // Lesson 1 was never scored and keeps 0.
        assertEquals(0, screen.lessons.first { it.id == 1 }.numberMeaningCorrect)

        // Three different words of the level asked for.
        val c1 = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC1
        val levelWords = words(VocabularyDatabase(context).getWordsPage(c1, 100, 0))
        // Options are drawn from the C1 table given here, checked against all of its words.
        presenter.loadOptions(c1)
        val options = screen.options.map { it.option }
        assertEquals(3, options.toSet().size)
        assertTrue(levelWords.containsAll(options))
    }
}
