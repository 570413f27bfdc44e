/*
 * Drives SearchActivity under Robolectric through one continuous scenario: typed text searched
 * after a pause, a row tap opening that word's detail sheet, the keyboard search action on text
 * with no match, and cleared text. Results are read with the shared VocabUi helpers, which bind
 * every adapter row, so both the order and the count of words are checked, not just the rows on
 * screen.
 */
package oxford3000.vocabulary.function.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.function.vocabulary.VocabUi.column
import oxford3000.vocabulary.function.vocabulary.VocabUi.idle
import oxford3000.vocabulary.function.vocabulary.VocabUi.row
import oxford3000.vocabulary.function.vocabulary.VocabUi.sheet
import oxford3000.vocabulary.function.vocabulary.VocabUi.tap
import oxford3000.vocabulary.function.vocabulary.VocabUi.text
import oxford3000.vocabulary.function.vocabulary.VocabUi.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun searchKeyAtOnceTypingAfterPauseAcrossLevelsEmptyTextNoneAndTapOpensDetail() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = a.findViewById<EditText>(R.id.edt_search_input)
        val results = a.findViewById<RecyclerView>(R.id.rcv_search_result)

        // Typing searches every level once the text rests for 600 ms, grouped A1 to C2.
        input.setText("ar")
        val found = listOf(
            "car", "garden", "arm", "card", "park", "warm", "star", "market", "hard", "careful",
            "argue", "arrive", "share", "ordinary", "regularly", "charity", "regard", "barely",
            "arbitrary", "paradigm", "precarious"
        )
        // The search finishes on real threads, so this polls until the adapter holds all 21
        // expected words; the next line then checks their order.
        waitFor("search results") { results.adapter!!.itemCount == found.size }
        assertEquals(found, column(results))

        // The row is found by its index in the expected list, so this relies on the order asserted
        // just above.
        tap(row(results, found.indexOf("charity")))
        val detail = sheet(a.supportFragmentManager)
        assertEquals("charity", text(detail.requireView(), R.id.tv_word))
        // Runs of whitespace are collapsed to one space, so the check does not depend on how the
        // view spaces the level and the part of speech.
        assertEquals("B2 | noun", text(detail.requireView(), R.id.tv_level_word).replace(Regex("\\s+"), " "))
        detail.dismiss()

        // The keyboard's search action searches at once: no word holds "zzq".
        input.setText("zzq")
        // Only one idle follows, with no waiting, so an empty list here shows the search ran at
        // once rather than after the pause.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(emptyList<String>(), column(results))

        // Clearing the text starts no search ("" would match every word): the list stays empty.
        input.setText("")
        // Six 250 ms sleeps give 1.5 s of real time, well past the 600 ms pause, so a deferred
        // search would have had time to fill the list.
        repeat(6) { Thread.sleep(250); idle() }
        assertEquals(emptyList<String>(), column(results))
    }
}
