/*
 * Helpers answer each question by looking up the expected word in the database page the lesson
 * covers, not by reading it off the screen. Moving between activities is done by reading the
 * started intent and building its target activity. The lesson list is paused and stopped
 * meanwhile, then restarted and resumed so it shows fresh scores and locks.
 * IntentConstants.correctCount is static and outlives a test, so it is cleared after each one.
 */
package oxford3000.vocabulary.function.practice

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import constants.IntentConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.model.Lesson
import oxford3000.vocabulary.model.OxfordWordEntity
import java.util.concurrent.TimeUnit

/**
 * The practice tabs, the lesson grid and the meaning and sentence tests, driven through their
 * screens. The right answer is read from the lesson's page of its word table, as the test asks it.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens a new VocabularyDatabase over the application.
     */
    private val database get() = VocabularyDatabase(app)
    /**
     * The two lists are parallel: index i is the clickable row whose label is optionTexts[i], and
     * answer depends on that pairing.
     */
    private val optionRows = listOf(R.id.ll_option_1, R.id.ll_option_2, R.id.ll_option_3, R.id.ll_option_4)
    private val optionTexts = listOf(R.id.tv_option_1, R.id.tv_option_2, R.id.tv_option_3, R.id.tv_option_4)

    @After
    fun resetSharedScore() {
        IntentConstants.correctCount = 0
    }

    /**
     * Advances the main looper clock 100 ms so posted UI work runs before the next read.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.window.decorView, id)

    /**
     * The toolbar text reads "Question n/m", which wordShown parses.
     */
    private fun questionNumber(test: Activity) = text(test.findViewById<View>(R.id.toolbar), R.id.tv_question_number)

    private fun openLessons(levelId: Int): ActivityController<LessonActivity> {
        // Level id 0 opens the A1–A2 band, as the score checks against A1 and A2 lessons show; the
        // practice tabs send 1 for B1–B2 and 2 for C1–C2.
        val intent = Intent(app, LessonActivity::class.java).putExtra(IntentConstants.LEVEL_ID, levelId)
        return Robolectric.buildActivity(LessonActivity::class.java, intent).setup().also { idle() }
    }

    private fun card(lessons: Activity, position: Int): View =
        lessons.findViewById<RecyclerView>(R.id.rcv_lesson).findViewHolderForAdapterPosition(position)!!.itemView

    private fun unlocked(card: View) =
        shadowOf(card.findViewById<ImageView>(R.id.img_status).drawable).createdFromResId == R.drawable.ic_lock_open

    /** Taps the lesson card and starts the test it asks for, as the system would. */
    private fun startLesson(lessons: ActivityController<LessonActivity>, position: Int): Activity {
        card(lessons.get(), position).performClick()
        val started = shadowOf(lessons.get()).nextStartedActivity
        // The started intent must carry the tapped card's position.
        assertEquals(position, started.getIntExtra(IntentConstants.POSITION, -1))
        // Pausing and stopping the list stands in for it going to the background while the test
        // runs, which is what returnTo reverses.
        lessons.pause().stop()
        val type = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, started).setup().get().also { idle() }
    }

    private fun returnTo(lessons: ActivityController<LessonActivity>) {
        // Restart and resume run the list's return callbacks, which is when updated scores and
        // locks are expected to show.
        lessons.restart().resume()
        idle()
    }

    /** The word of the question on screen: 20 words a lesson from its offset, 10 for C1-C2. */
    private fun wordShown(test: Activity): OxfordWordEntity {
        val lesson = test.intent.getSerializableExtra(IntentConstants.LESSON) as Lesson
        val size = if (lesson.level_lesson.startsWith("C")) 10 else 20
        // Example: the second A1 lesson has offset 20, so the page is rows 21 to 40, and "Question
        // 3/20" maps to words[2], which is id 23.
        val words = database.getWordsPage("table_words_" + lesson.level_lesson.lowercase(), size, lesson.offset)
        val number = Regex("Question (\\d+)/(\\d+)").find(questionNumber(test))!!.groupValues
        // The question total must equal the page size, 20 or 10.
        assertEquals(words.size, number[2].toInt())
        return words[number[1].toInt() - 1]
    }

    /** Picks an option holding the asked word (right) or not (wrong), then Check. */
    private fun answer(test: Activity, right: Boolean): Int {
        val word = wordShown(test).word
        // With right true this picks the option equal to the word; with false, the first option
        // that differs from it.
        val slot = optionTexts.indexOfFirst { (text(test, it) == word) == right }
        click(test, optionRows[slot])
        // The first press of this button checks the chosen answer; a second press moves on.
        click(test, R.id.btn_next_question)
        // The slot is returned so a later review can look at that row's background.
        return slot
    }

    /** Answers from the shown question on (right where right(index)), through to the result. */
    private fun finishTest(test: Activity, right: (Int) -> Boolean): Dialog {
        repeat(20) { index ->
            answer(test, right(index))
            // After a check the button reads "Show Result Test" only on the last question, so the
            // next press opens the result.
            val last = text(test, R.id.btn_next_question) == "Show Result Test"
            click(test, R.id.btn_next_question)
            // index counts from the question on screen when finishTest began, so right(0) decides
            // that question, not necessarily the test's first.
            if (last) return ShadowDialog.getLatestDialog()
        }
        // 20 rounds cover the longest lesson, so reaching here means no result ever appeared.
        throw AssertionError("no result after 20 questions")
    }

    /**
     * The result dialog shows the score as "correct/total".
     */
    private fun score(dialog: Dialog) = dialog.findViewById<TextView>(R.id.btn_caculator).text.toString()

    @Test
    fun practiceTabsOpenTheirBandInTheirMode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives MainActivity's startup three seconds of looper time before the tabs are used.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)

        tabs.selectedItemId = R.id.navigation_tab3
        idle()
        click(main, R.id.btn_open_level_b1_b2)
        val meaning = shadowOf(main).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, meaning.component!!.className)
        // The B1–B2 button of the meaning tab sends level 1 in meaning mode.
        assertEquals(1, meaning.getIntExtra(IntentConstants.LEVEL_ID, -1))
        assertFalse(meaning.getBooleanExtra(IntentConstants.SENTENCE_MODE, false))

        tabs.selectedItemId = R.id.navigation_tab4
        idle()
        click(main, R.id.btn_open_level_c1_c2)
        val sentence = shadowOf(main).nextStartedActivity
        assertEquals(2, sentence.getIntExtra(IntentConstants.LEVEL_ID, -1))
        assertTrue(sentence.getBooleanExtra(IntentConstants.SENTENCE_MODE, false))

        // The lessons it opens are C1-C2's, sentence lessons last first, and start sentence tests.
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, sentence).setup()
        idle()
        assertEquals("Sentence C1-C2", text(lessons.get().findViewById<View>(R.id.toolbar), R.id.tv_title))
        val test = startLesson(lessons, 0)
        // Position 0 is the last sentence lesson, C2's, and it starts a sentence test rather than
        // a meaning test.
        assertTrue(test is TestSentenceActivity)
        assertEquals("C2 Test 1", text(test.findViewById<View>(R.id.toolbar), R.id.tv_title))
    }

    @Test
    fun meaningTestSavesItsBestScoreWhichTheLessonsShow() {
        val lessons = openLessons(0)
        // A lesson never taken shows 0 out of its 20 questions.
        assertEquals("0/20", text(card(lessons.get(), 0), R.id.tv_result))
        val test = startLesson(lessons, 0)
        assertTrue(test is TestMeaningActivity)

        assertEquals("Question 1/20", questionNumber(test))
        val first = wordShown(test)
        // A meaning question shows the word's meaning and asks for the word.
        assertEquals(first.meaning, text(test, R.id.tv_question))
        answer(test, true)
        assertEquals(app.getString(R.string.correct), text(test, R.id.tv_correct))
        click(test, R.id.btn_next_question)
        answer(test, false)
        assertEquals(app.getString(R.string.incorrect), text(test, R.id.tv_correct))
        click(test, R.id.btn_next_question)

        // One right and one wrong so far, then only the next question right: 1 + 1 = 2 out of 20.
        val result = finishTest(test) { it == 0 }
        assertEquals("2/20", score(result))
        // The score is stored on the first A1–A2 lesson as its meaning score.
        assertEquals(2, database.queryLessons("A1", "A2", "ASC")[0].numberMeaningCorrect)
        click(result.window!!.decorView, R.id.btn_close)
        // Closing the result finishes the test activity.
        assertTrue(test.isFinishing)
        returnTo(lessons)
        assertEquals("2/20", text(card(lessons.get(), 0), R.id.tv_result))

        // A lower score later keeps the best one, saved and shown.
        val again = finishTest(startLesson(lessons, 0)) { it == 0 }
        // Only one right this time, yet the stored and shown score stays at 2.
        assertEquals("1/20", score(again))
        click(again.window!!.decorView, R.id.btn_close)
        returnTo(lessons)
        assertEquals(2, database.queryLessons("A1", "A2", "ASC")[0].numberMeaningCorrect)
        assertEquals("2/20", text(card(lessons.get(), 0), R.id.tv_result))
    }

    @Test
    fun fullScoreUnlocksTheNextLesson() {
        // A1 has two lessons; the seed unlocks only the first.
        val lessons = openLessons(0)
        assertTrue(unlocked(card(lessons.get(), 0)))
        assertFalse(unlocked(card(lessons.get(), 1)))

        val result = finishTest(startLesson(lessons, 0)) { true }
        // Every question answered right gives the full 20/20.
        assertEquals("20/20", score(result))
        click(result.window!!.decorView, R.id.btn_close)

        returnTo(lessons)
        assertEquals("20/20", text(card(lessons.get(), 0), R.id.tv_result))
        // A full score unlocks the card at the next position.
        assertTrue(unlocked(card(lessons.get(), 1)))

        // The unlock is stored for this mode alone: the band reopened still shows it.
        lessons.pause().stop().destroy()
        // The reopened list reads the unlock back from the database.
        assertTrue(unlocked(card(openLessons(0).get(), 1)))
        // The unlock went to meaning mode only; lesson 2's sentence unlock stays 0.
        assertEquals(0, database.queryLessons("A1", "A2", "ASC")[1].status_sentence_unlock)
    }

    @Test
    fun sentenceQuestionBlanksItsWordAndChecksTheChosenOption() {
        val lesson = database.queryLessons("A1", "A2", "ASC")[0]
        val intent = Intent(app, TestSentenceActivity::class.java)
            .putExtra(IntentConstants.LESSON, lesson).putExtra(IntentConstants.POSITION, 0)
        // The test starts straight from a lesson intent, without the lesson list.
        val test = Robolectric.buildActivity(TestSentenceActivity::class.java, intent).setup().get()
        idle()

        val word = wordShown(test)
        val sentence = text(test, R.id.tv_question)
        // The blank is eight underscores standing in for the word, and the word itself must not
        // appear; the sentence is the failure message.
        assertTrue(sentence, sentence.contains("________") && !sentence.contains(word.word))
        val examples = listOf(word.example_1, word.example_2, word.example_3, word.example_4,
            word.example_5, word.example_6, word.example_7)
        // Filling the blank back in gives one of the word's seven examples.
        assertTrue(sentence, sentence.replace("________", word.word) in examples)

        answer(test, false)
        assertEquals(app.getString(R.string.incorrect), text(test, R.id.tv_correct))
        // A wrong answer adds nothing to the shared count.
        assertEquals(0, IntentConstants.correctCount)
        answer(test, true)
        assertEquals(app.getString(R.string.correct), text(test, R.id.tv_correct))
        // A right answer is stored as the sentence score as soon as it is checked, before the test
        // ends, and the meaning score is left alone.
        assertEquals(1, database.queryLessons("A1", "A2", "ASC")[0].number_sentence_correct)
        assertEquals(0, database.queryLessons("A1", "A2", "ASC")[0].numberMeaningCorrect)
    }

    private fun startC1Test(): TestMeaningActivity {
        // The first C1–C2 lesson in ascending order, 10 questions long.
        val lesson = database.queryLessons("C1", "C2", "ASC")[0]
        val intent = Intent(app, TestMeaningActivity::class.java)
            .putExtra(IntentConstants.LESSON, lesson).putExtra(IntentConstants.POSITION, 0)
        return Robolectric.buildActivity(TestMeaningActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun retryStartsOver() {
        val test = startC1Test()
        val result = finishTest(test) { it < 3 }
        // Only the first three right: 3 out of 10.
        assertEquals("3/10", score(result))
        click(result.window!!.decorView, R.id.btn_try_again)

        assertFalse(result.isShowing)
        assertEquals("Question 1/10", questionNumber(test))
        assertEquals(wordShown(test).meaning, text(test, R.id.tv_question))
        // Try again goes back to question 1 with the count cleared, and the second run scores 2
        // from zero.
        assertEquals(0, IntentConstants.correctCount)
        assertEquals("2/10", score(finishTest(test) { it < 2 }))
    }

    @Test
    fun questionListReviewsOnlyAfterTheResult() {
        val test = startC1Test()
        val list = test.findViewById<RecyclerView>(R.id.rcv_list_question)
        click(test, R.id.btnMenu)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Before the result, tapping a question in the list only shows a toast and stays on
        // question 1.
        assertEquals(app.getString(R.string.msg_review_your_answers), ShadowToast.getTextOfLatestToast())
        assertEquals("Question 1/10", questionNumber(test))

        val firstWord = wordShown(test)
        // The first question is answered wrong and its option slot kept, then the rest are
        // answered right.
        val chosen = answer(test, false)
        click(test, R.id.btn_next_question)
        finishTest(test) { true }.cancel()
        idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // After the result, the list jumps back to question 1 in review.
        assertEquals("Question 1/10", questionNumber(test))
        assertEquals(firstWord.meaning, text(test, R.id.tv_question))
        // Review shows the right word, marks the chosen row as incorrect and disables all four
        // option rows.
        assertEquals("The correct answer is : ${firstWord.word}", text(test, R.id.tv_correct))
        val chosenBackground = test.findViewById<View>(optionRows[chosen]).background
        assertEquals(R.drawable.bg_option_incorrect, shadowOf(chosenBackground).createdFromResId)
        assertFalse(optionRows.any { test.findViewById<View>(it).isEnabled })
    }

    @Test
    fun closingMidTestAsksFirst() {
        val test = startC1Test()
        click(test, R.id.btn_back)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.msg_close_test), text(confirm.window!!.decorView, R.id.tv_message))
        // Answering no keeps the test open.
        click(confirm.window!!.decorView, R.id.btn_no)
        assertFalse(test.isFinishing)

        // The system back press asks the same question, and yes finishes the test.
        test.onBackPressedDispatcher.onBackPressed()
        idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_yes)
        assertTrue(test.isFinishing)

        // Once the result is shown, closing needs no confirmation.
        val done = startC1Test()
        finishTest(done) { true }.cancel()
        click(done, R.id.btn_back)
        // With the result already shown, back closes the test at once.
        assertTrue(done.isFinishing)
    }
}
