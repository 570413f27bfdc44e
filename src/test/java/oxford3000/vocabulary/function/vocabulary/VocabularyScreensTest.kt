/*
 * Exercises the vocabulary screens under Robolectric: the home screen and the intents its buttons
 * send, a level's word list with its menus, sort dialog and paging, the word detail sheet, and
 * example translation against a local TranslationServer. VocabUi supplies the shared steps:
 * starting activities, tapping views, running the main looper, waiting on a condition and reading
 * list rows back as text. In this file a word is marked learned only through the detail sheet's
 * button, and the learned counts and the learned-only list are checked afterwards. The tests call
 * idle after a dismiss or an activity change so that posted work has run before views are read.
 * The translation test puts TranslateHelper.serverUrl and DialogManager.dialog back in its finally
 * block.
 */
package oxford3000.vocabulary.function.vocabulary

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import constants.IntentConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.TranslateHelper
import oxford3000.vocabulary.function.learned.LearnedActivity
import oxford3000.vocabulary.function.search.SearchActivity
import oxford3000.vocabulary.function.vocabulary.VocabUi.column
import oxford3000.vocabulary.function.vocabulary.VocabUi.idle
import oxford3000.vocabulary.function.vocabulary.VocabUi.learned
import oxford3000.vocabulary.function.vocabulary.VocabUi.openList
import oxford3000.vocabulary.function.vocabulary.VocabUi.row
import oxford3000.vocabulary.function.vocabulary.VocabUi.sheet
import oxford3000.vocabulary.function.vocabulary.VocabUi.startMain
import oxford3000.vocabulary.function.vocabulary.VocabUi.tap
import oxford3000.vocabulary.function.vocabulary.VocabUi.text
import oxford3000.vocabulary.function.vocabulary.VocabUi.waitFor
import oxford3000.vocabulary.translate.DialogManager
import translation.TranslationServer

@RunWith(RobolectricTestRunner::class)
class VocabularyScreensTest {
    /**
     * The 42 A1 words in A to Z order. The list first shows 30 of them (apple to school), and a
     * far scroll loads the other 12. Row positions used below index into this list: 0 is apple, 2
     * is ball and 11 is dog.
     */
    private val a1Sorted = listOf(
        "apple", "arm", "ball", "big", "book", "bread", "car", "card", "chair", "cold", "cook",
        "dog", "eat", "family", "friend", "garden", "go", "happy", "here", "house", "milk",
        "never", "new", "often", "open", "park", "quickly", "red", "run", "school", "sing",
        "sleep", "slowly", "small", "star", "swim", "teacher", "tired", "today", "warm", "water",
        "write"
    )

    private fun list(a: ListVocabularyActivity) = a.findViewById<RecyclerView>(R.id.rcv_list_vocabulary)

    /** Taps the mark button of the open detail sheet. */
    private fun markInSheet(a: ListVocabularyActivity) =
        tap(sheet(a.supportFragmentManager).requireView().findViewById(R.id.btnMarkDone))

    @Test
    fun homeOpensEachLevelAndRefreshesLearnedCountsOnReturn() {
        val main = startMain()
        val home = main.get()
        // Learned-count views for A1, A2, B1, B2, C1 and C2, in that order, kept so they can be
        // read again after returning home; index 2 is B1.
        val counts = listOf(
            R.id.tv_number_a1_learned, R.id.tv_number_a2_learned, R.id.tv_number_b1_learned,
            R.id.tv_number_b2_learned, R.id.tv_number_c1_learned, R.id.tv_number_c2_learned
        ).map { home.findViewById<TextView>(it) }
        counts.forEach { assertEquals("0 words learned", it.text.toString()) }

        val buttons = listOf(
            R.id.btn_open_a1, R.id.btn_open_a2, R.id.btn_open_b1,
            R.id.btn_open_b2, R.id.btn_open_c1, R.id.btn_open_c2
        )
        // Robolectric records each started intent without launching it, and nextStartedActivity
        // takes the latest one off the queue, so opened holds one intent per button, in button
        // order.
        val opened = buttons.map {
            home.findViewById<View>(it).performClick()
            shadowOf(home).nextStartedActivity
        }
        // Each intent targets ListVocabularyActivity and names its level in lower case under the
        // table key.
        opened.zip(listOf("a1", "a2", "b1", "b2", "c1", "c2")).forEach { (intent, level) ->
            assertEquals(ListVocabularyActivity::class.java.name, intent.component!!.className)
            assertEquals(level, intent.getStringExtra(IntentConstants.extraKeys.tableKey))
        }

        home.findViewById<View>(R.id.btn_invite_friend).performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share button sends a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT. The
        // one-argument getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        home.findViewById<View>(R.id.btn_rate_app).performClick()
        // Rate links to the market details page for this app's own package name.
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.btn_open_my_vocabulary).performClick()
        // My vocabulary opens no screen; it only shows this toast.
        assertEquals("The feature updated in the next version!", ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.btnWordLearned).performClick()
        assertEquals(LearnedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.btnOpenSearch).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Mark the first B1 word learned in the list the B1 button opens, then come back.
        main.pause().stop()
        // Built from the recorded B1 intent (opened[2]), so the list gets the b1 table key exactly
        // as the home button sent it.
        val b1 = Robolectric.buildActivity(ListVocabularyActivity::class.java, opened[2]).setup()
        // Lets the list load before row 0 is tapped.
        idle(500)
        tap(row(list(b1.get()), 0))
        markInSheet(b1.get())
        b1.pause().stop().destroy()
        // The counts are read only after home restarts and resumes, with a longer idle so their
        // reload can finish.
        main.restart().resume()
        idle(2000)
        // Only B1 moves, from 0 to 1, because one B1 word was marked.
        assertEquals(
            listOf("0", "0", "1", "0", "0", "0").map { "$it words learned" },
            counts.map { it.text.toString() }
        )
    }

    @Test
    fun levelListPagesSortsShowsLearnedOnlyAndOpensDetail() {
        val a = openList("a1")
        assertEquals("Level : A1", text(a.window.decorView, R.id.tv_title))
        val rv = list(a)
        val empty = a.findViewById<View>(R.id.empty_img)
        // The list opens in A to Z order, showing its first page of 30.
        assertEquals(a1Sorted.take(30), column(rv))
        // The empty image stays invisible while the list has rows; it becomes VISIBLE only when
        // the learned-only view below is empty.
        assertEquals(View.INVISIBLE, empty.visibility)
        // Show All reloads with one paging listener, so a small scroll loads no further page.
        rv.scrollBy(0, 100)
        tap(a.findViewById(R.id.menu_show_all))
        rv.scrollBy(0, 100)
        idle(500)
        assertEquals(a1Sorted.take(30), column(rv))
        // A scroll far past the end loads the remaining 12 words, so all 42 show.
        rv.scrollBy(0, 100_000)
        idle(500)
        assertEquals(a1Sorted, column(rv))

        // Opens the sort dialog, picks an option and checks that this one tap closes the dialog.
        fun filter(option: Int) {
            tap(a.findViewById(R.id.menu_filter))
            val dialog = ShadowDialog.getLatestDialog()
            tap(dialog.findViewById(option))
            assertFalse(dialog.isShowing)
        }
        filter(R.id.tv_option_part)
        val parts = column(rv, R.id.tv_part_of_speech)
        // There are 30 rows, not 42, because picking a sort reloads from the first page. With part
        // of speech as the key, "adjective" sorts first.
        assertEquals(30, parts.size)
        assertEquals(parts.sorted(), parts)
        assertEquals("adjective", parts[0])
        filter(R.id.tv_option_a_z)
        assertEquals(a1Sorted.take(30), column(rv))

        // Nothing has been marked yet in this test, so the learned-only view is empty and the
        // empty image shows.
        tap(a.findViewById(R.id.menu_only_words_learned))
        assertEquals(emptyList<String>(), column(rv))
        assertEquals(View.VISIBLE, empty.visibility)
        tap(a.findViewById(R.id.menu_show_all))
        assertEquals(a1Sorted.take(30), column(rv))
        assertEquals(View.INVISIBLE, empty.visibility)

        // Row 2 is ball, the third word in a1Sorted.
        tap(row(rv, 2))
        assertEquals("ball", text(sheet(a.supportFragmentManager).requireView(), R.id.tv_word))
        markInSheet(a)
        // The sheet is dismissed and the looper idled before learned-only is chosen again, which
        // then holds ball alone.
        sheet(a.supportFragmentManager).dismiss()
        idle(500)
        tap(a.findViewById(R.id.menu_only_words_learned))
        assertEquals(listOf("ball"), column(rv))
        tap(a.findViewById(R.id.menu_show_all))
        assertEquals(a1Sorted.take(30), column(rv))
    }

    @Test
    fun detailShowsTheWordCopiesItAndMarksAndUnmarksLearned() {
        val a = openList("a1")
        tap(row(list(a), 0))
        var v = sheet(a.supportFragmentManager).requireView()
        assertEquals("apple", text(v, R.id.tv_word))
        // Runs of whitespace collapse to one space, so the check holds whatever spacing or line
        // breaks sit between the level and the part of speech.
        assertEquals("A1 | noun", text(v, R.id.tv_level_word).replace(Regex("\\s+"), " "))
        assertEquals("a round fruit with red or green skin", text(v, R.id.tv_meaning))
        // apple has examples 1 to 4; 5 to 9 are empty and left out.
        assertEquals(
            listOf(
                "I eat an apple every morning.", "She put an apple in her bag.",
                "This apple is sweet and fresh.", "He cut the apple in half."
            ),
            column(v.findViewById(R.id.rcv_example), R.id.tv_example)
        )

        // Tapping img_sound copies the word and its meaning to the clipboard, joined as "word
        // Meaning meaning".
        tap(v.findViewById(R.id.img_sound))
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(
            "apple Meaning a round fruit with red or green skin",
            clipboard.primaryClip!!.getItemAt(0).text.toString()
        )

        assertEquals("Mark as learned", text(v, R.id.btnMarkDone))
        markInSheet(a)
        assertEquals("Unmark learned", text(v, R.id.btnMarkDone))
        // learned reads the stored state for a1 back through VocabUi: 1 after marking here, and 0
        // after unmarking below.
        assertEquals(1, learned("a1", 1))

        // Reopened, the sheet starts from the stored flag.
        sheet(a.supportFragmentManager).dismiss()
        idle(500)
        tap(row(list(a), 0))
        v = sheet(a.supportFragmentManager).requireView()
        assertEquals("Unmark learned", text(v, R.id.btnMarkDone))
        // A second tap toggles the flag back.
        markInSheet(a)
        assertEquals("Mark as learned", text(v, R.id.btnMarkDone))
        assertEquals(0, learned("a1", 1))
    }

    @Test
    fun translatingAnExampleFillsItsRowOrShowsTheErrorToast() {
        // Port 0 lets the server take any free port; server.port gives the one it got.
        val server = TranslationServer.start(0)
        // Tracks whether finally still has to stop the server, since the test stops it midway to
        // force the error path.
        var running = true
        // Points TranslateHelper at the local server for this test only.
        TranslateHelper.serverUrl = "http://127.0.0.1:${server.port}"
        try {
            val a = openList("a1")
            tap(row(list(a), 11)) // dog
            val examples = sheet(a.supportFragmentManager).requireView()
                .findViewById<RecyclerView>(R.id.rcv_example)
            // Gives the translated-text view of example row pos.
            fun translation(pos: Int) = row(examples, pos).findViewById<TextView>(R.id.tv_example_translate)

            // The DialogManager progress dialog shows while the request runs, and it is checked
            // closed once the row fills.
            row(examples, 0).findViewById<View>(R.id.btn_translate).performClick()
            assertTrue(DialogManager.dialog!!.isShowing)
            // Polls until the first row's translation becomes visible.
            waitFor("translation") { translation(0).visibility == View.VISIBLE }
            assertEquals("Our chó likes to play in the park.", translation(0).text.toString())
            assertFalse(DialogManager.dialog!!.isShowing)

            // With the server down, the next request fails.
            server.stop()
            running = false
            row(examples, 1).findViewById<View>(R.id.btn_translate).performClick()
            assertTrue(DialogManager.dialog!!.isShowing)
            waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
            // A failed request shows an error toast, closes the dialog and leaves that row's
            // translation GONE.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A server error occurred!"))
            assertFalse(DialogManager.dialog!!.isShowing)
            assertEquals(View.GONE, translation(1).visibility)
        } finally {
            // Restores the shared state this test changed: stops the server if it is still
            // running, resets TranslateHelper.serverUrl and clears the static
            // DialogManager.dialog.
            if (running) server.stop()
            TranslateHelper.serverUrl = "http://127.0.0.1:8790"
            DialogManager.dialog = null
        }
    }
}
