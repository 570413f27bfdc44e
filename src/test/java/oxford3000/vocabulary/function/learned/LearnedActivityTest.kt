/*
 * Marks one B1 word and one C2 word learned, opens LearnedActivity and recreates it. It checks
 * that each of the six level tabs lists only its own learned words, and that tapping one opens its
 * detail sheet in the learned state.
 */
package oxford3000.vocabulary.function.learned

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.function.vocabulary.VocabUi.column
import oxford3000.vocabulary.function.vocabulary.VocabUi.idle
import oxford3000.vocabulary.function.vocabulary.VocabUi.row
import oxford3000.vocabulary.function.vocabulary.VocabUi.sheet
import oxford3000.vocabulary.function.vocabulary.VocabUi.tap
import oxford3000.vocabulary.function.vocabulary.VocabUi.text

@RunWith(RobolectricTestRunner::class)
class LearnedActivityTest {
    @Test
    fun eachLevelTabListsItsLearnedWordsAndATapOpensTheDetail() {
        val db = VocabularyDatabase(RuntimeEnvironment.getApplication())
        db.setLearning(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB1, 5) // achieve
        db.setLearning(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC2, 7) // quagmire
        // Recreated (as on rotation), the restored pages keep their levels.
        val a = Robolectric.buildActivity(LearnedActivity::class.java).setup().also { idle(500) }.recreate().get()
        idle(500)
        val tabs = a.findViewById<TabLayout>(R.id.tab_lay_our)
        assertEquals(
            listOf("A1", "A2", "B1", "B2", "C1", "C2"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )

        // FragmentStateAdapter tags its pages "f" + position.
        val pages = (0..5).map { a.supportFragmentManager.findFragmentByTag("f$it") as LearnedWordsFragment }
        // Each page's own list, indexed like the tabs.
        val lists = pages.map { it.requireView().findViewById<RecyclerView>(R.id.rcv_list_vocabulary) }
        assertEquals(
            listOf(listOf(), listOf(), listOf("achieve"), listOf(), listOf(), listOf("quagmire")),
            lists.map { column(it) }
        )
        // A level with no learned words shows its empty image.
        assertEquals(View.VISIBLE, pages[0].requireView().findViewById<View>(R.id.empty_img).visibility)

        // Selecting the B1 tab lays its page out, so the row tapped next has a view holder.
        tabs.getTabAt(2)!!.select()
        idle(500)
        tap(row(lists[2], 0))
        // The detail sheet lives in the page's child fragment manager, not the activity's.
        val detail = sheet(pages[2].childFragmentManager).requireView()
        assertEquals("achieve", text(detail, R.id.tv_word))
        // A learned word's button offers to undo the mark.
        assertEquals("Unmark learned", text(detail, R.id.btnMarkDone))
    }
}
