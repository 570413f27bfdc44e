package oxford3000.vocabulary

import android.content.Intent
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.function.vocabulary.WordDetailBottomSheet
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushedWordTest {
    /**
     * MainActivity's startup hops to a background thread and back, then keeps its splash for what
     * is left of 2 s (real time, which Robolectric's slow start may already have used up) before it
     * sets up the tabs, titling the first one.
     */
    private fun awaitStartup(main: MainActivity) {
        repeat(100) {
            if (main.supportActionBar?.title == "Vocabulary") return
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The test WorkManager is a JVM-wide static: close it so the next test starts without it.
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun pushedWordShowsItsDetailOnceAfterTheSplash() {
        val context = RuntimeEnvironment.getApplication()
        val word = VocabularyDatabase(context).findWordById(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB1, 2)!!
        val intent = Intent(context, MainActivity::class.java).putExtra("OX_PUSH", word)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        fun sheets() = controller.get().supportFragmentManager.fragments.filter { it.tag == "detailWordFragment" }
        awaitStartup(controller.get())
        val sheet = sheets().single() as WordDetailBottomSheet
        assertEquals(word.word, sheet.requireView().findViewById<TextView>(R.id.tv_word).text.toString())

        // Once: after it is closed, recreating the screen does not bring the word back.
        sheet.dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(sheets().isEmpty())
        controller.recreate()
        awaitStartup(controller.get())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(sheets().isEmpty())
    }
}
