/*
 * Shows one daily vocabulary word from the level table named in preferences, with its example
 * sentences in a list, and lets the user hear it, translate it or mark it done. onViewCreated
 * builds a DailyWordTracker with this fragment as its callback and asks it for the stored daily
 * word id; the reply arrives in onWordLoaded, which fills the views, rebuilds the examples and
 * wires the buttons, or in onError. Marking a word done records it through
 * VocabularyDatabase.setLearning, advances the stored id and loads again. Word and meaning go
 * through TranslateHelper, examples through TranslatePresenter, whose reply lands in onTranslated.
 * Each translation opens a DialogManager dialog that the reply dismisses.
 */
package oxford3000.vocabulary.function.dailyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.ui.binding.FragmentDailyBinding

import presenter.DailyWordTracker

import contract.WordLoadCallback

import oxford3000.vocabulary.ClipboardHelper
import oxford3000.vocabulary.common.baseclass.BaseFragment
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.helper.TranslateHelper
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.model.ExampleTranslate
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.model.OxfordWordEntity
import oxford3000.vocabulary.model.Translation
import oxford3000.vocabulary.translate.DialogManager
import oxford3000.vocabulary.translate.TranslatePresenter
import oxford3000.vocabulary.translate.TranslateView

class DailyWordFragment : BaseFragment(), WordLoadCallback, TranslateView, ExampleActionListener {
    var currentWord: OxfordWordEntity? = null
    /**
     * Set in onViewCreated and re-read before each example translation; translateInto reads it, so
     * it must be set before any word tap.
     */
    private lateinit var language: Language
    private val examples = ArrayList<ExampleTranslate>()
    private var adapter: ExampleAdapter? = null
    private var translator: TranslatePresenter? = null
    /**
     * Index of the example whose translation was last requested; onTranslated writes the result to
     * this row.
     */
    private var currentPosition: Int = 0
    private var dailyWordTracker: DailyWordTracker? = null
    private var _binding: FragmentDailyBinding? = null
    /**
     * Throws once _binding is null, so it is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDailyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dailyWordTracker = DailyWordTracker(this, requireActivity())
        translator = TranslatePresenter(this)
        language = sharedPreference.getLanguage()
        val dailyWordId = sharedPreference.getDailyWordId()
        // The table name is the shared prefix followed by the level stored in preferences.
        dailyWordTracker?.loadWord(VocabularyDatabase.wordTablePrefix + sharedPreference.getWordLevel(), dailyWordId)
    }

    private fun loadNextWord() {
        // The id must advance before it is read, or the same word would be loaded again.
        sharedPreference.moveToNextDailyWord()
        val nextGlobalId: Int = sharedPreference.getDailyWordId()

        // Reset UI before loading next
        binding.tvWordTranslate.text = ""
        binding.tvMeaningTranslate.text = ""
        // The translation views stay hidden until translateInto receives a new result and makes
        // them visible.
        binding.tvWordTranslate.visibility = View.GONE
        binding.tvMeaningTranslate.visibility = View.GONE
        dailyWordTracker?.loadWord(
            VocabularyDatabase.wordTablePrefix + sharedPreference.getWordLevel(),
            nextGlobalId
        )
    }

    /**
     * The first three examples are always added and examples 4 to 9 only when non-empty, so a word
     * with only examples 4 and 5 filled among the optional ones yields five rows. A new adapter is
     * bound each time over the same shared list.
     */
    private fun showExamples(entity: OxfordWordEntity) {
        examples.clear() // Clear previous examples before adding new ones
        examples.add(ExampleTranslate(entity.example_1))
        examples.add(ExampleTranslate(entity.example_2))
        examples.add(ExampleTranslate(entity.example_3))
        if (entity.example_4.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_4))
        }
        if (entity.example_5.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_5))
        }
        if (entity.example_6.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_6))
        }
        if (entity.example_7.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_7))
        }
        if (entity.example_8.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_8))
        }
        if (entity.example_9.isNotEmpty()) {
            examples.add(ExampleTranslate(entity.example_9))
        }
        adapter = ExampleAdapter(examples, this)
        binding.rcvExample.adapter = adapter
    }

    private fun translateInto(textView: CustomTextView?, word: String): Unit {
        // Skipped when detached, since requireActivity would throw; the source language is fixed
        // to English.
        if (isAdded) {
            DialogManager.showDialog(requireActivity())
            val languageTo = language.code

            TranslateHelper("en", languageTo, word).translate(object : TranslateHelper.TranslateCallback {
                override fun onSuccess(translatedText: String) {
                    // The reply can arrive after the fragment is detached, so it touches the
                    // dialog and views only while still added.
                    if (isAdded) {
                        DialogManager.dismissDialog()
                        textView?.visibility = View.VISIBLE
                        textView?.setText(translatedText)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    if (isAdded) {
                        DialogManager.dismissDialog()
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * Also dismisses any dialog opened by a pending translation before showing the error.
     */
    override fun onError(throwable: Throwable) {
        if (isAdded) {
            DialogManager.dismissDialog()
            Utils.showErrorToast(throwable, requireActivity())
        }
    }

    /**
     * A null entity is ignored, which leaves the previous word on screen.
     */
    override fun onWordLoaded(entity: OxfordWordEntity?) {
        entity?.let {
            showExamples(it)
            currentWord = it
            binding.tvWord.text = it.word
            binding.tvPartOfSpeech.text = it.part_of_speech
            binding.tvMeaning.text = it.meaning
            binding.tvLevelWord.text = it.languageLevel
            binding.imgSound.setOnClickListener { _ ->
                ClipboardHelper.getInstance(activity).speak(it.word + " Meaning " + it.meaning)
            }
            // Marks the word in the table for its own languageLevel, then advances to the next
            // daily word.
            binding.btnMarkDone.setOnClickListener(View.OnClickListener { _ ->
                val db = VocabularyDatabase(requireActivity())
                db.setLearning(
                    VocabularyDatabase.wordTablePrefix + it.languageLevel, it._id
                )
                loadNextWord()
            })
            // One tap sends two separate translation requests, one for the word and one for the
            // meaning.
            binding.tvWord.setOnClickListener { _ ->
                translateInto(binding.tvWordTranslate, it.word)
                translateInto(binding.tvMeaningTranslate, it.meaning)
            }
        }
    }

    // adapter action
    override fun onSpeakExample(position: Int) {
        ClipboardHelper.getInstance(activity).speak(examples[position].example)
    }

    override fun onTranslateExample(position: Int) {
        currentPosition = position
        DialogManager.showDialog(requireActivity())
        // Re-read so that a language changed since the view was created applies to this request.
        language = sharedPreference.getLanguage()
        translator?.translate(
            examples[position].example, "en", language.code
        )
    }

    override fun onTranslated(originalText: String, translation: Translation) {
        if (isAdded) {
            DialogManager.dismissDialog()
            // Ignores a stale reply: getOrNull guards against a shorter list, and the text check
            // drops results for an example that is no longer at currentPosition, for example after
            // another row was tapped.
            if (originalText == examples.getOrNull(currentPosition)?.example) {
                examples[currentPosition].exampleTran = translation.translatedText
                adapter?.notifyItemChanged(currentPosition)
            }
        }
    }
}
