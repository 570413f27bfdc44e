/*
 * Opens MainActivity on its daily word tab through the VocabUi helpers. It checks the word that
 * the stored daily position points at, and what marking it done does to the database and to the
 * position. It also checks the text and voice used for speech, and that a translation reply
 * arriving late does not touch the next word. prefs is initialised over the same Robolectric
 * application the fragment reads, so moving the position before opening the tab chooses the word
 * shown.
 */
package oxford3000.vocabulary.function.dailyword

import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.TranslateHelper
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.function.vocabulary.VocabUi.column
import oxford3000.vocabulary.function.vocabulary.VocabUi.idle
import oxford3000.vocabulary.function.vocabulary.VocabUi.learned
import oxford3000.vocabulary.function.vocabulary.VocabUi.row
import oxford3000.vocabulary.function.vocabulary.VocabUi.startMain
import oxford3000.vocabulary.function.vocabulary.VocabUi.tap
import oxford3000.vocabulary.function.vocabulary.VocabUi.text
import oxford3000.vocabulary.function.vocabulary.VocabUi.waitFor
import oxford3000.vocabulary.translate.DialogManager
import java.util.Locale
import translation.TranslationServer

@RunWith(RobolectricTestRunner::class)
class DailyWordFragmentTest {
    private val prefs = SharePreference.instance.initialize(RuntimeEnvironment.getApplication())

    /** MainActivity on its daily word tab. */
    private fun openDailyWord(): View =
        startMain(R.id.navigation_tab2).get().findViewById(R.id.nav_host_fragment)

    @Test
    fun showsTheStoredDailyWordAndMarkDoneLearnsItAndShowsTheNext() {
        repeat(3) { prefs.moveToNextDailyWord() } // stored word: a1 id 4, "dog"
        val v = openDailyWord()
        // Each field of the stored row is bound to its own view.
        assertEquals("dog", text(v, R.id.tv_word))
        assertEquals("A1", text(v, R.id.tv_level_word))
        assertEquals("noun", text(v, R.id.tv_part_of_speech))
        assertEquals("an animal that many people keep as a pet", text(v, R.id.tv_meaning))
        assertEquals(
            listOf(
                "Our dog likes to play in the park.", "The dog is sleeping under the table.",
                "I walk my dog after dinner."
            ),
            column(v.findViewById<RecyclerView>(R.id.rcv_example), R.id.tv_example)
        )

        tap(v.findViewById(R.id.btnMarkDone))
        // Mark done sets the learned flag on A1 row 4 and moves the stored position from 4 to 5.
        assertEquals(1, learned("a1", 4))
        assertEquals(5, prefs.getDailyWordId())
        // The same fragment view now shows the next word without being reopened.
        assertEquals("eat", text(v, R.id.tv_word))
        assertEquals("verb", text(v, R.id.tv_part_of_speech))
        assertEquals("We eat lunch at one o'clock.", column(v.findViewById(R.id.rcv_example), R.id.tv_example)[0])
    }

    @Test
    fun soundButtonSpeaksTheWordInTheChosenVoice() {
        val v = openDailyWord() // a1 id 1, "apple"
        tap(v.findViewById(R.id.img_sound))
        // The shadow captured here is kept for the second tap below, so both taps go through this
        // one engine.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Speech is expected only after the init listener reports success, so the test calls it by
        // hand.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine comes up
        // The spoken text is the word, then "Meaning", then the meaning.
        assertEquals("apple Meaning a round fruit with red or green skin", tts.lastSpokenText)
        assertEquals(Locale.UK, tts.currentLanguage)

        // With the stored voice choice switched off, the next tap speaks in US English instead of
        // UK.
        prefs.setLangSpeak(false)
        tap(v.findViewById(R.id.img_sound))
        assertEquals(Locale.US, tts.currentLanguage)
        // Two entries: one per tap.
        assertEquals(2, tts.spokenTextList.size)
    }

    @Test
    fun anExampleTranslationThatArrivesAfterMarkDoneIsDropped() {
        // Port 0 lets the local server take any free port, which the helper's shared URL is then
        // pointed at.
        val server = TranslationServer.start(0)
        TranslateHelper.serverUrl = "http://127.0.0.1:${server.port}"
        try {
            val v = openDailyWord() // apple: four examples
            // Row 3 is apple's fourth and last example; its translate button starts a request to
            // the local server.
            row(v.findViewById(R.id.rcv_example), 3).findViewById<View>(R.id.btn_translate).performClick()
            // Mark done moves on to "book" before the reply can arrive.
            v.findViewById<View>(R.id.btnMarkDone).performClick() // book: three examples
            // Waits until the translation dialog closes, meaning the reply has been handled.
            waitFor("translation") { !DialogManager.dialog!!.isShowing }
            assertEquals("book", text(v, R.id.tv_word))
            // Book still has its own three examples, so the reply meant for apple's fourth row
            // changed nothing.
            assertEquals(3, v.findViewById<RecyclerView>(R.id.rcv_example).adapter!!.itemCount)
        } finally {
            // TranslateHelper.serverUrl and DialogManager.dialog are shared statics, so they are
            // reset here so that later tests see neither this server nor its dialog.
            server.stop()
            TranslateHelper.serverUrl = "http://127.0.0.1:8790"
            DialogManager.dialog = null
        }
    }
}
