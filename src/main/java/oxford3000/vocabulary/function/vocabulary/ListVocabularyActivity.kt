/*
 * Shows the words of one vocabulary level in a scrolling list. Loading goes through
 * VocabularyPresenter, which reports back through the VocabularyView callbacks showWords,
 * appendWords and showLearnedWords. onCreate reads the level from the intent, builds the presenter
 * and asks for the first batch. The menu buttons and the filter dialog reload the list with
 * another sort order or with learned words only. showWords installs a new adapter and a scroll
 * listener whose onLoadMore asks for the next batch, which appendWords adds to the shared words
 * list.
 */
package oxford3000.vocabulary.function.vocabulary

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import listener.EndlessRecyclerOnScrollListener
import presenter.VocabularyPresenter
import contract.VocabularyView
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomButton
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.model.OxfordWordEntity
import constants.IntentConstants
import app.ui.binding.ActivityListVocabularyBinding

class ListVocabularyActivity : BaseActivity(), VocabularyView, ExampleActionListener {
  private var words: ArrayList<OxfordWordEntity> = ArrayList()
  private var language: Language? = null
  private lateinit var binding: ActivityListVocabularyBinding
  private lateinit var presenter: VocabularyPresenter
  private lateinit var adapter: WordAdapter
  private var level = VocabularyDatabase.tableA1
  /**
   * Passed unchanged as the page argument of loadWords from onCreate, Show All and onLoadMore;
   * only Show All writes it, resetting it to -1, while the filter options pass 0 directly.
   */
  private var page = -1
  /**
   * Starts as "word" and becomes "part_of_speech" through the filter; the learned-words menu sets
   * it to an empty string, which later Show All and load-more calls pass on as it is.
   */
  private var sortBy = "word"

  override fun isTransparentStatusBar(): Boolean {
    return true
  }

  override fun showWords(arrWords: ArrayList<OxfordWordEntity>) {
    // Clearing first empties the list the previous adapter still holds; after the assignment,
    // words is the presenter's list itself, so appendWords grows that same object.
    words.clear()
    words = arrWords
    if (words.isEmpty())
      binding.emptyImg.visibility = View.VISIBLE
    else
      binding.emptyImg.visibility = View.INVISIBLE

    // A new adapter is built on every full load, but appendWords only mutates words, so
    // notifyDataSetChanged on this adapter is enough there.
    adapter = WordAdapter(words, this)
    val linearLayoutManager = LinearLayoutManager(this)
    binding.rcvListVocabulary.layoutManager = linearLayoutManager
    binding.rcvListVocabulary.setHasFixedSize(true)
    binding.rcvListVocabulary.itemAnimator = DefaultItemAnimator()
    binding.rcvListVocabulary.adapter = adapter
    // Each call adds one more scroll listener, so reloads from the learned, filter and Show All
    // menus clear the listeners before loading again.
    binding.rcvListVocabulary.addOnScrollListener(VocabularyScrollListener(linearLayoutManager))
    adapter.notifyDataSetChanged()
  }

  override fun appendWords(arrWords: ArrayList<OxfordWordEntity>) {
    words.addAll(arrWords)
    // Posting moves the refresh to a later pass of the message loop, outside any scroll or layout
    // work in progress, since this may follow onLoadMore fired from a scroll callback.
    binding.rcvListVocabulary.post {
      adapter.notifyDataSetChanged()
    }
  }

  override fun showLearnedWords(arrWordLearned: ArrayList<OxfordWordEntity>) {
    words.clear()
    words = arrWordLearned
    if (words.isEmpty())
      binding.emptyImg.visibility = View.VISIBLE
    else
      binding.emptyImg.visibility = View.INVISIBLE

    // No scroll listener is added here, so the learned-words list does not load more pages as it
    // scrolls.
    adapter = WordAdapter(words, this)
    val linearLayoutManager = LinearLayoutManager(this)
    binding.rcvListVocabulary.layoutManager = linearLayoutManager
    binding.rcvListVocabulary.setHasFixedSize(true)
    binding.rcvListVocabulary.itemAnimator = DefaultItemAnimator()
    binding.rcvListVocabulary.adapter = adapter
    binding.rcvListVocabulary.post {
      adapter.notifyDataSetChanged()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityListVocabularyBinding.inflate(layoutInflater)
    setContentView(binding.root)

    supportActionBar?.hide()
    applyInsetListeners(binding.toolbar.root, binding.adsContent)

    binding.toolbar.btnBack.setOnClickListener {
      finish()
    }

    language = sharedPreference.getLanguage()
    presenter = VocabularyPresenter(this, this)

    // getStringExtra gives null when the extra is missing, and toString on that null yields the
    // text "null", which the next line checks for.
    level = intent.getStringExtra(IntentConstants.extraKeys.tableKey).toString()
    if (level == "null") finish()
    binding.toolbar.tvTitle.text = "Level : ${level.uppercase()}"

    // The first load uses offset 0 and sorts by "word".
    presenter.loadWords(VocabularyDatabase.wordTablePrefix + level, page, 0, sortBy)

    binding.menuFilter.setOnClickListener {
      showFilterDialog()
      binding.menu.close(true)
    }
    binding.menuOnlyWordsLearned.setOnClickListener {
      sortBy = ""
      binding.rcvListVocabulary.clearOnScrollListeners()
      presenter.loadLearnedWords(VocabularyDatabase.wordTablePrefix + level)
      binding.menu.close(true)
    }
    binding.menuShowAll.setOnClickListener {
      page = -1
      binding.rcvListVocabulary.clearOnScrollListeners()
      presenter.loadWords(VocabularyDatabase.wordTablePrefix + level, page, 0, sortBy)
      binding.menu.close(true)
    }
    Utils.showBannerAd(this, binding.adsContent, true)
  }

  inner class VocabularyScrollListener(layoutManager: LinearLayoutManager) :
    EndlessRecyclerOnScrollListener(layoutManager) {
    /**
     * The offset is the number of words already shown: after a first batch of 20, the next request
     * starts at 20. The current_page argument is not used.
     */
    override fun onLoadMore(current_page: Int) {
      presenter.loadWords(VocabularyDatabase.wordTablePrefix + level, page, words.size, sortBy)
    }
  }

  override fun onItemClick(position: Int) {
    // The bottom sheet gets the level and the tapped word's _id, so position must index the same
    // words list the adapter shows.
    WordDetailBottomSheet().newInstance(level, words[position]._id)
      .show(supportFragmentManager, "detailWordFragment")
  }

  override fun onItemLongClick(position: Int) {
    super.onItemLongClick(position)
  }

  /* FUNCTION */
  private fun showFilterDialog() {
    // Builds a title-less dialog pinned to the bottom with a transparent background; each sort
    // option clears the scroll listeners and reloads from the start before closing the dialog.
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(true)

    /* Set gravity chỉ khi window tồn tại */
    dialog.window?.setGravity(Gravity.BOTTOM)

    /* Set background transparent nếu window tồn tại */
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    /* Set layout cho dialog */
    dialog.setContentView(R.layout.dialog_filter)

    /* Ánh xạ view */
    val btnCancel: CustomButton = dialog.findViewById(R.id.btn_cancel)
    val tvAZ: CustomTextView = dialog.findViewById(R.id.tv_option_a_z)
    val tvByPartOfSpeech: CustomTextView = dialog.findViewById(R.id.tv_option_part)

    /* Layout params phải set khi window tồn tại */
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.WRAP_CONTENT)

    // Event
    btnCancel.setOnClickListener {
      dialog.dismiss()
    }

    tvAZ.setOnClickListener {
      sortBy = "word"
      binding.rcvListVocabulary.clearOnScrollListeners()
      // Offset 0 restarts the list, and page 0 is passed here instead of the page field.
      presenter.loadWords(VocabularyDatabase.wordTablePrefix + level, 0, 0, sortBy)
      dialog.dismiss()
    }

    tvByPartOfSpeech.setOnClickListener {
      sortBy = "part_of_speech"
      binding.rcvListVocabulary.clearOnScrollListeners()
      presenter.loadWords(VocabularyDatabase.wordTablePrefix + level, 0, 0, sortBy)
      dialog.dismiss()
    }
    /* Hiển thị dialog */
    dialog.show()
  }
}
