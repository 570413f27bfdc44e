/*
 * Each instance shows the learned words of one level, passed through newInstance as a Bundle
 * argument so it survives recreation. Once the view exists, a VocabularyPresenter loads that
 * level's learned words, and the VocabularyView callbacks swap the list and rebind the
 * RecyclerView. Tapping a row opens WordDetailBottomSheet for that word's id.
 */
package oxford3000.vocabulary.function.learned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import contract.VocabularyView
import app.ui.binding.SectionVobBinding
import listener.EndlessRecyclerOnScrollListener
import oxford3000.vocabulary.common.baseclass.BaseFragment
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.function.vocabulary.WordAdapter
import oxford3000.vocabulary.function.vocabulary.WordDetailBottomSheet
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.model.OxfordWordEntity
import presenter.VocabularyPresenter

/**
 * Lists the learned words of one level. Loading goes through VocabularyPresenter, which calls back
 * into showWords, showLearnedWords or appendWords.
 */
class LearnedWordsFragment : BaseFragment(), ExampleActionListener, VocabularyView {
    /**
     * Holds the list the adapter was built with; showWords and showLearnedWords replace it, and
     * appendWords grows it.
     */
    private var words: ArrayList<OxfordWordEntity> = ArrayList()
    private var _binding: SectionVobBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so presenter callbacks must
     * arrive while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: WordAdapter
    /**
     * Falls back to tableA1 when the fragment has no level argument.
     */
    private var level: String = VocabularyDatabase.tableA1
    private var language: Language? = null
    private lateinit var presenter: VocabularyPresenter
    companion object Factory {
        fun newInstance(level: String): LearnedWordsFragment {
            val fragment = LearnedWordsFragment()
            fragment.arguments = Bundle().apply { putString("level", level) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        level = arguments?.getString("level") ?: level
        language = sharedPreference.getLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SectionVobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = VocabularyPresenter(this, requireActivity())
        // The table queried is wordTablePrefix followed by the level name; a new presenter is
        // built for each view, so recreating the view reloads the list.
        presenter.loadLearnedWords(VocabularyDatabase.wordTablePrefix+level)
    }
    /**
     * Rebinds from scratch: an empty list shows emptyImg, otherwise it is made INVISIBLE and so
     * keeps its layout space, then a fresh WordAdapter over the new list is attached with a scroll
     * listener.
     */
    override fun showWords(arrWord: ArrayList<OxfordWordEntity>) {
        words.clear()
        words = arrWord
        if(words.isEmpty()){
            binding.emptyImg.visibility = View.VISIBLE
        }else{
            binding.emptyImg.visibility = View.INVISIBLE
        }
        adapter = WordAdapter(words, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.rcvListVocabulary.layoutManager = layoutManager
        binding.rcvListVocabulary.setHasFixedSize(true)
        binding.rcvListVocabulary.itemAnimator = DefaultItemAnimator()
        binding.rcvListVocabulary.adapter = adapter
        binding.rcvListVocabulary.addOnScrollListener(ScrollListener(layoutManager))
        adapter.notifyDataSetChanged()
    }

    /**
     * Same rebinding as showWords but without a scroll listener; the refresh is posted to the
     * RecyclerView's queue so it runs after the current layout pass.
     */
    override fun showLearnedWords(arrWordLearned: ArrayList<OxfordWordEntity>) {
        words.clear()
        words = arrWordLearned
        if(words.isEmpty()){
            binding.emptyImg.visibility = View.VISIBLE
        }else{
            binding.emptyImg.visibility = View.INVISIBLE
        }
        adapter = WordAdapter(words, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.rcvListVocabulary.layoutManager = layoutManager
        binding.rcvListVocabulary.setHasFixedSize(true)
        binding.rcvListVocabulary.itemAnimator = DefaultItemAnimator()
        binding.rcvListVocabulary.adapter = adapter
        binding.rcvListVocabulary.post{
            adapter.notifyDataSetChanged()
        }
    }
    inner class ScrollListener(layoutManager: LinearLayoutManager) : EndlessRecyclerOnScrollListener(layoutManager) {
        override fun onLoadMore(current_page: Int) {
        }
    }
    /**
     * Adds to the current list in place and relies on adapter having been created by an earlier
     * showWords or showLearnedWords; otherwise the lateinit access throws.
     */
    override fun appendWords(arrWord: ArrayList<OxfordWordEntity>) {
        words.addAll(arrWord)
        binding.rcvListVocabulary.post{
            adapter.notifyDataSetChanged()
        }
    }
    override fun onItemClick(position: Int) {
        // position indexes words directly, so it must come from the adapter built over this same
        // list.
        val idWord = words[position]._id
        val detailBottomSheet = WordDetailBottomSheet().newInstance(level, idWord)
        // childFragmentManager ties the sheet to this fragment, so it is removed along with it.
        detailBottomSheet.show(childFragmentManager, "detailWordFragment")
    }
    override fun onPositionChanged(position: Int) {
        super.onPositionChanged(position)
    }

}
