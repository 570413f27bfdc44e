/*
 * Runs the word search screen. Typed text goes through SearchTextWatcher into a PublishSubject,
 * waits 600 ms of quiet, and is passed trimmed to SearchPresenter.search on the io scheduler;
 * after that, setupAdapter rebuilds the list on the main thread. The presenter sends matches back
 * through showSearchResult, which swaps the words list that setupAdapter wraps in a new
 * WordAdapter. The keyboard search action runs the same search and rebuild right away. Tapping a
 * row opens a WordDetailBottomSheet for that entry, and the stored subscription is disposed in
 * onDestroy.
 */
package oxford3000.vocabulary.function.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivitySearchBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.vocabulary.WordAdapter
import oxford3000.vocabulary.function.vocabulary.WordDetailBottomSheet
import oxford3000.vocabulary.model.OxfordWordEntity
import presenter.SearchPresenter
import view.SearchView

class SearchActivity : BaseActivity(), SearchView, ExampleActionListener {

    /**
     * Holds the debounced text subscription so that onDestroy can dispose it and no searches run
     * after the activity is gone.
     */
    private var disposable: Disposable? = null
    private lateinit var binding: ActivitySearchBinding
    private lateinit var adapter: WordAdapter
    private lateinit var searchPresenter: SearchPresenter
    /**
     * Latest matches from showSearchResult; setupAdapter wraps it and onItemClick indexes it by
     * adapter position.
     */
    private var words: ArrayList<OxfordWordEntity> = ArrayList()

    /*─────────────────────────────  Lifecycle  ──────────────────────────────────*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyInsetListeners(binding.topBar, binding.root)

        /* Ads */
        Utils.showBannerAd(this, binding.adsContent, false)

        /* Presenter */
        searchPresenter = SearchPresenter(this, this)

        /* Soft-keyboard SEARCH action */
        binding.edtSearchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The listener's view argument is nullable, so the search runs only when a view is
                // supplied, but the action is still reported as handled.
                if (v != null) {
                    searchWord(v.text.toString())
                    setupAdapter()
                }
                // Returning true consumes the search action; any other action returns false so
                // default handling goes ahead.
                true
            } else {
                false
            }
        }


        /* Debounced search input (600 ms) */
        disposable = binding.edtSearchInput
            .textChangesOf()                 // đã có sẵn bên dưới
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map {
                // Runs on the io scheduler chosen just above, so the presenter call happens off
                // the main thread; trimming means "  cat " searches "cat".
                LogHelper.logger.logWithTag("DATA", it)
                searchWord(it.trim())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                { setupAdapter() },
                { it.printStackTrace() }
            )

        /* RecyclerView */
        binding.rcvSearchResult.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            // Item changes do not resize the RecyclerView itself, so it can skip re-measuring when
            // results change.
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        supportActionBar?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the debounce pipeline so pending emissions no longer reach the presenter or the
        // views.
        disposable?.let { if (!it.isDisposed) it.dispose() }
    }

    /*─────────────────────────────  Helpers  ────────────────────────────────────*/
    private fun searchWord(query: String) {
        // Returns nothing; matches arrive through showSearchResult, since the presenter was built
        // with this activity as its SearchView.
        searchPresenter.search(query)
    }

    /**
     * Builds a new WordAdapter over whatever words holds at call time, with this activity as click
     * listener, instead of updating an existing adapter.
     */
    fun setupAdapter() {
        adapter = WordAdapter(words, this)
        binding.rcvSearchResult.adapter = adapter
    }

    /**
     * Declared inside the activity so the watcher can be given this@SearchActivity; each call adds
     * another listener and a new subject, so onCreate calls it once.
     */
    fun EditText.textChangesOf(): Observable<String> {
        val subject = PublishSubject.create<String>()
        addTextChangedListener(SearchTextWatcher(subject, this@SearchActivity))
        return subject
    }

    /*──────────────────────  Presenter callbacks  ──────────────────────────────*/
    override fun showSearchResult(arrWord: ArrayList<OxfordWordEntity>) {
        // Only replaces the reference; the list on screen changes when setupAdapter runs next.
        words = arrWord
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    /*──────────────────────  Dialog logic  ────────────────────────────────────*/
    override fun onItemClick(position: Int) {
        // Position comes from the adapter, e.g. 2 opens the third entry of the current words.
        val word = words[position]
        // Lowercased before it is passed with the entry id, e.g. "A1" becomes "a1".
        val level = word.languageLevel.lowercase()
        WordDetailBottomSheet().newInstance(level, word._id)
            .show(supportFragmentManager, "detailWordFragment")
    }

    override fun onItemLongClick(position: Int) {
        // Defers to the ExampleActionListener default, so long presses add no behaviour here.
        super.onItemLongClick(position)
    }
}
