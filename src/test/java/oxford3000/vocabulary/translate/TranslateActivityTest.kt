/*
 * Opens TranslateActivity the way another app's "process text" action does, then checks which URL
 * each dictionary tab's WebView loaded, both with a selected word and with none. loadedPages pairs
 * each tab title with its page's last loaded URL. It finds each page fragment by the tag "f" plus
 * its position, so tab i is assumed to sit at page i. A page's close button finishes the whole
 * activity.
 */
package oxford3000.vocabulary.translate

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.builder.R

@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    /** Opens TranslateActivity as another app's "process text" action does. */
    private fun open(text: String?): TranslateActivity {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .setClass(RuntimeEnvironment.getApplication(), TranslateActivity::class.java)
        // With null text no EXTRA_PROCESS_TEXT is put, which is the case where each page opens its
        // dictionary's home page.
        if (text != null) intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        // Idling the main looper after setup lets the pages create their views and load their URLs
        // before they are read.
        return Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /**
     * The !! fails the test at once if no page fragment was created for that position.
     */
    private fun page(a: TranslateActivity, position: Int): View =
        a.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    /** Each tab's title with the URL its page's WebView loaded. */
    private fun loadedPages(a: TranslateActivity): Map<String, String?> {
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).associate { i ->
            tabs.getTabAt(i)!!.text.toString() to
                shadowOf(page(a, i).findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        }
    }

    @Test
    fun processTextOpensEachDictionaryOnTheWordAndCloseFinishes() {
        val a = open("apple")
        assertEquals(mapOf(
            "Cambridge Online" to "https://dictionary.cambridge.org/dictionary/english/apple",
            "Oxford Online" to "https://www.oxfordlearnersdictionaries.com/definition/english/apple",
            "Collins Online" to "https://www.collinsdictionary.com/dictionary/english/apple",
        ), loadedPages(a))

        // Close on the second page (position 1) finishes the activity itself, not only that page.
        page(a, 1).findViewById<View>(R.id.btnClose).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun withoutTextEachDictionaryOpensItsHomePage() {
        assertEquals(mapOf(
            "Cambridge Online" to "https://dictionary.cambridge.org/",
            "Oxford Online" to "https://www.oxfordlearnersdictionaries.com/",
            "Collins Online" to "https://www.collinsdictionary.com/",
        ), loadedPages(open(null)))
    }
}
