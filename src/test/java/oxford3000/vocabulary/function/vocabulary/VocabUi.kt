package oxford3000.vocabulary.function.vocabulary

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import constants.IntentConstants
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import java.util.concurrent.TimeUnit

/** Small screen-driving helpers shared by the vocabulary, search, learned and daily word tests. */
internal object VocabUi {
    fun idle(ms: Long = 0) =
        if (ms == 0L) shadowOf(Looper.getMainLooper()).idle()
        else ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Runs the main looper while real threads (translation, RxJava) finish; fails after ~25 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /**
     * MainActivity on [tab], once its startup (work on a real IO thread, then the splash delay)
     * has wired the bottom navigation (waits up to ~30 s of real time), plus the home counts' 1.5 s.
     */
    fun startMain(tab: Int = R.id.navigation_tab1): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = main.get().findNavController(R.id.nav_host_fragment)
        repeat(600) {
            idle(100)
            main.get().findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = tab
            if (nav.currentDestination?.id == tab) return main.also { idle(2000) }
            Thread.sleep(50)
        }
        fail("MainActivity did not open its tab")
        return main
    }

    /** The level list as ListVocabularyActivity is started with it. */
    fun openList(level: String): ListVocabularyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ListVocabularyActivity::class.java)
            .putExtra(IntentConstants.extraKeys.tableKey, level)
        return Robolectric.buildActivity(ListVocabularyActivity::class.java, intent).setup().get()
            .also { idle(500) }
    }

    /** The text of view [id] in every row the adapter holds, bound as the adapter binds them. */
    @Suppress("UNCHECKED_CAST")
    fun column(rv: RecyclerView, id: Int = R.id.tv_word): List<String> {
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(it))
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    /** The laid-out row at [pos] (scrolled into view). */
    fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle(100)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun tap(v: View) {
        v.performClick()
        idle(500)
    }

    fun sheet(fm: FragmentManager) = fm.findFragmentByTag("detailWordFragment") as WordDetailBottomSheet

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    fun learned(level: String, id: Int) =
        VocabularyDatabase(RuntimeEnvironment.getApplication())
            .getWordById(VocabularyDatabase.wordTablePrefix + level, id)!!.isLearned
}
