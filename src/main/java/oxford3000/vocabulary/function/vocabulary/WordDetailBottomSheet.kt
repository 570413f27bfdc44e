/*
 * Shows one word from a level table in a bottom sheet and lets the user translate, copy, share and
 * mark it as learned. The caller supplies a level and a row id as arguments. onCreate reads the
 * target language, and onViewCreated loads the row with VocabularyDatabase, fills the views and
 * builds the example list. Example translations go through TranslatePresenter and return through
 * onTranslated, which writes into the shared examples list at selectedIndex. The word and its
 * meaning are translated directly with TranslateHelper in translateInto, and every async result is
 * ignored once the fragment is no longer added.
 */
package oxford3000.vocabulary.function.vocabulary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.FragmentDetailWordBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import oxford3000.vocabulary.ClipboardHelper
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.helper.TranslateHelper
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.dailyword.ExampleAdapter
import oxford3000.vocabulary.model.ExampleTranslate
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.model.OxfordWordEntity
import oxford3000.vocabulary.model.Translation
import oxford3000.vocabulary.translate.DialogManager
import oxford3000.vocabulary.translate.TranslatePresenter
import oxford3000.vocabulary.translate.TranslateView

class WordDetailBottomSheet : BottomSheetDialogFragment(), TranslateView {

    private var _binding: FragmentDetailWordBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated with this sheet as its view, so example translations can start only
     * after the view exists.
     */
    private var translator: TranslatePresenter? = null
    /**
     * Target language code for every translation; it is read in onCreate, which runs before any
     * click handler can use it.
     */
    private lateinit var language: Language
    /**
     * Row of the example whose presenter translation is pending; onTranslated uses it to pick the
     * list item to update.
     */
    private var selectedIndex = 0
    private var adapter: ExampleAdapter? = null
    /**
     * Bare level table name from the arguments; every database call prefixes it with
     * VocabularyDatabase.wordTablePrefix.
     */
    private var level = VocabularyDatabase.tableA1
    private val examples: ArrayList<ExampleTranslate> = ArrayList()

    /**
     * Unlike setupExamples, this does not skip empty fields, so the shared text always has nine
     * numbered lines.
     */
    private fun buildExamplesText(oxfordEntity : OxfordWordEntity): String{
        var examples = "1. ${oxfordEntity.example_1}"
        examples += "\n2. ${oxfordEntity.example_2}"
        examples += "\n3. ${oxfordEntity.example_3}"
        examples += "\n4. ${oxfordEntity.example_4}"
        examples += "\n5. ${oxfordEntity.example_5}"
        examples += "\n6. ${oxfordEntity.example_6}"
        examples += "\n7. ${oxfordEntity.example_7}"
        examples += "\n8. ${oxfordEntity.example_8}"
        examples += "\n9. ${oxfordEntity.example_9}"

        return examples
    }

    /**
     * Rebuilds the shared examples list. The first three fields are always added, and fields four
     * to nine only when non-empty, so an entity with five filled examples yields five rows.
     */
    private fun setupExamples(oxfordEntity: OxfordWordEntity){
        examples.clear()
        examples.add(ExampleTranslate(oxfordEntity.example_1))
        examples.add(ExampleTranslate(oxfordEntity.example_2))
        examples.add(ExampleTranslate(oxfordEntity.example_3))
        if (oxfordEntity.example_4.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_4))
        }
        if (oxfordEntity.example_5.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_5))
        }
        if (oxfordEntity.example_6.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_6))
        }
        if (oxfordEntity.example_7.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_7))
        }
        if (oxfordEntity.example_8.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_8))
        }
        if (oxfordEntity.example_9.isNotEmpty()){
            examples.add(ExampleTranslate(oxfordEntity.example_9))
        }

        // Listener positions index the same examples list the adapter shows, which is why both
        // callbacks read examples[position].
        adapter = ExampleAdapter(examples, object : ExampleActionListener {
            override fun onSpeakExample(position: Int) {
                ClipboardHelper.getInstance(activity).copy(examples[position].example)
            }

            override fun onTranslateExample(position: Int) {
                // Remembered before translating so that onTranslated puts the result on this row.
                selectedIndex = position
                DialogManager.showDialog(requireActivity())
                translator?.translate(
                    examples[position].example,
                    "en",
                    language.code
                )
            }
        })
        binding.rcvExample.adapter = adapter
    }

    /**
     * Translates English text into the chosen language, then shows it in textView and makes that
     * view visible; the progress dialog stays up until either callback runs.
     */
    private fun translateInto(textView : CustomTextView?, text : String) {
        DialogManager.showDialog(requireActivity())
        TranslateHelper(
            "en",
            language.code,
            text
        ).translate(object : TranslateHelper.TranslateCallback{
            override fun onFailure(errorText: String) {
                // Callbacks can arrive after the sheet is dismissed, so the isAdded check keeps
                // them off the activity and views.
                if (isAdded){
                    DialogManager.dismissDialog()
                    Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(translatedText: String) {
               if (isAdded){
                   DialogManager.dismissDialog()
                   textView?.visibility = View.VISIBLE
                   textView?.text = translatedText
               }
            }
        })
    }

    /**
     * Stores the row id under "oxfordEntity" and the level under "level"; onViewCreated reads
     * exactly these keys, so the names must match.
     */
    fun newInstance(level: String, entityId: Int): WordDetailBottomSheet {
        val bottomSheet = WordDetailBottomSheet()
        val bundle = Bundle()
        bundle.putInt("oxfordEntity", entityId)
        bundle.putString("level", level)
        bottomSheet.arguments = bundle
        return bottomSheet
    }

    override fun onError(thr: Throwable) {
        if (isAdded){
            DialogManager.dismissDialog()
            Utils.showErrorToast(thr, requireActivity())
        }
    }

    /**
     * Stores the translated text on the remembered example and refreshes only that row.
     */
    override fun onTranslated(input: String, translation: Translation) {
        if (isAdded) {
            DialogManager.dismissDialog()
            examples[selectedIndex].exampleTran = translation.translatedText
            adapter?.notifyItemChanged(selectedIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why the theme is applied in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        language =
            SharePreference.instance.initialize(requireContext()).getLanguage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens collapsed and animates away when dismissed.
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailWordBinding.inflate(inflater, container, false)
       return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        translator = TranslatePresenter(this)
        // getInt yields 0 when the key is absent, and null only when there are no arguments. The
        // "level" string must be present, or the !! on the next line throws.
        val id = arguments?.getInt("oxfordEntity")
        level = arguments?.getString("level")!!

        if (id != null) {
            VocabularyDatabase(requireActivity()).let { database ->
                database.getWordById(VocabularyDatabase.wordTablePrefix + level, id).let { oxfordEntity ->
                    if (oxfordEntity != null) {
                        // When the sound preference is on, the word and meaning are copied as soon
                        // as the sheet opens, through the same call the sound icon makes.
                        if (SharePreference.instance.isSound()){
                            ClipboardHelper.getInstance(activity).copy(oxfordEntity.word + " Meaning " + oxfordEntity.meaning)
                        }
                        binding.tvWord.text = oxfordEntity.word

                        binding.tvWord.setOnClickListener {
                            translateInto(binding.tvWordTranslate, oxfordEntity.word)
                            // Each tap translates the word again, but the meaning only while its
                            // translation view is still empty, so a second tap translates just the
                            // word.
                            if (binding.tvMeaningTranslate.text.toString().isEmpty()){
                                translateInto(binding.tvMeaningTranslate, oxfordEntity.meaning)
                            }
                        }

                        binding.tvMeaning.text = oxfordEntity.meaning
                        binding.tvLevelWord.text =
                            oxfordEntity.languageLevel + "   |   " + oxfordEntity.part_of_speech
                        binding.imgSound.setOnClickListener {
                            ClipboardHelper.getInstance(activity)
                                .copy(oxfordEntity.word + " Meaning " + oxfordEntity.meaning)
                        }
                        // The layout shows the mark-learned state by default, so only an already
                        // learned word needs the unmark icon and label.
                        if (oxfordEntity.isLearned == 1) {
                            binding.btnMarkDone.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_remove,
                                0,
                                0,
                                0
                            )
                            binding.btnMarkDone.text = getString(R.string.label_unmark_learned)
                        }
                        binding.btnMarkDone.setOnClickListener {
                            // The entity's isLearned flag changes in memory along with the
                            // database, so later taps toggle correctly without reloading the row.
                            if (oxfordEntity.isLearned == 1) {
                                oxfordEntity.isLearned = 0
                                binding.btnMarkDone.text = getString(R.string.label_mark_learned)
                                binding.btnMarkDone.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_mark_done,
                                    0,
                                    0,
                                    0
                                )
                                Toast.makeText(
                                    activity,
                                    getString(R.string.remove_from_learned_words),
                                    Toast.LENGTH_SHORT
                                ).show()
                                VocabularyDatabase(it.context).setNotLearning(
                                    VocabularyDatabase.wordTablePrefix + level,
                                    oxfordEntity._id
                                )
                            } else {
                                oxfordEntity.isLearned = 1
                                binding.btnMarkDone.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_remove,
                                    0,
                                    0,
                                    0
                                )
                                binding.btnMarkDone.text = getString(R.string.label_unmark_learned)
                                VocabularyDatabase(it.context).setLearning(
                                    VocabularyDatabase.wordTablePrefix + level,
                                    oxfordEntity._id
                                )
                                Toast.makeText(
                                    activity,
                                    getString(R.string.add_to_learned_words),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        binding.btnShare.setOnClickListener {
                            // The shared text holds the word, the meaning, the part of speech and
                            // the numbered examples, each on its own line.
                            var shareContent = oxfordEntity.word + "\nMeaning: " + oxfordEntity.meaning
                            shareContent += "\nPart Of Speech: " + oxfordEntity.part_of_speech
                            shareContent += ("\nExample: \n"+buildExamplesText(oxfordEntity))

                            Utils.shareText(it.context, shareContent)
                        }

                        // Built after the other views are filled; rcvExample gets a fresh adapter
                        // over the shared list.
                        setupExamples(oxfordEntity)
                    }
                }
            }

            // The banner ad loads whenever an id was given, even if no row matched it.
            Utils.showBannerAd(requireActivity(), binding.adsContent, false)
        }
    }
}
