/*
 * Runs a multiple-choice test in which the learner picks the word that fills a blank in an example
 * sentence. onCreate asks MeaningTestPresenter for the lesson's words, and onWordsLoaded creates
 * one Question record per word. Each showNextQuestion picks a random example sentence and requests
 * distractors; their arrival in onOptionsLoaded makes setupOptions lay out the four choices.
 * Tapping an option enables Check, and checkAnswer scores the choice and rewires that same button
 * to Next or to the result dialog. The questions list keeps each sentence, option layout, correct
 * slot and choice, which showQuestion replays read-only once the result dialog sets testFinished;
 * the running score lives in the shared IntentConstants.correctCount.
 */
package oxford3000.vocabulary.function.practice

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.ActivityTestBinding

import presenter.MeaningTestPresenter

import view.TestView

import java.text.MessageFormat
import java.util.Random

import constants.IntentConstants
import oxford3000.vocabulary.ClipboardHelper
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.baseclass.ConfirmListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.vocabulary.WordDetailBottomSheet
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.model.Lesson
import oxford3000.vocabulary.model.Option
import oxford3000.vocabulary.model.OxfordWordEntity
import oxford3000.vocabulary.model.Question
import oxford3000.vocabulary.model.Translation
import oxford3000.vocabulary.translate.DialogManager
import oxford3000.vocabulary.translate.TranslateActivity
import oxford3000.vocabulary.translate.TranslatePresenter
import oxford3000.vocabulary.translate.TranslateView

/**
 * Word lists and distractor options arrive through the TestView callbacks, and sentence
 * translations through TranslateView, so both presenters call back into this activity.
 */
class TestSentenceActivity : BaseActivity(), TestView, TranslateView {

    private lateinit var binding: ActivityTestBinding
    /**
     * Created in onCreate and used for three things: loading the lesson's words, loading the
     * distractors for each question, and saving an improved score.
     */
    private lateinit var presenter: MeaningTestPresenter

    /**
     * The loaded words in question order, so questionWords[i] is the answer to questions[i]; it is
     * assigned only in onWordsLoaded, and reading it earlier throws.
     */
    private lateinit var questionWords: ArrayList<OxfordWordEntity>
    /**
     * Holds the per-question record that the drawer list shows and the review replays; it is
     * created empty in onCreate and kept across try-again rounds.
     */
    private lateinit var questions: ArrayList<Question>
    private lateinit var lesson: Lesson
    private lateinit var language: Language

    private var questionIndex = 0 // index of question is showing
    /**
     * The slot, 0 to 3, that holds the right word for the current question; it is also copied into
     * Question.answer for review.
     */
    private var correctIndex = 0
    /**
     * Zero-based test position from the intent, shown plus one, so 0 is displayed as "Test 1".
     */
    private var testNumber = 0
    /**
     * Set by showResultDialog and cleared by try again; it decides whether drawer taps open a
     * review and whether leaving asks for confirmation.
     */
    private var testFinished = false

    /**
     * Text of the tapped option, which checkAnswer compares as a string with the word; it stays
     * empty until an option is tapped.
     */
    private var userAnswer = ""
    /**
     * Table name chosen by level in onCreate; it is passed to loadOptions for every question.
     */
    private var wordListKey = ""

    /**
     * Needs at least three entries in arrOption, because indexes 0 to 2 are read as the
     * distractors around the right word.
     */
    private fun setupOptions(arrOption: ArrayList<Option>) {
        correctIndex = randomAnswerIndex()

        // Saving the slot here lets showQuestion highlight the right option later without checking
        // the text again.
        questions[questionIndex].answer = correctIndex

        // The right word goes in slot correctIndex and the distractors fill the other slots in a
        // fixed order. For example, with correctIndex 2, option 3 gets the word, option 2 gets
        // arrOption[0], option 1 gets arrOption[1] and option 4 gets arrOption[2].
        when (correctIndex) {
            0 -> {
                binding.tvOption1.text = questionWords[questionIndex].word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption3.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                questions[questionIndex].option1 = questionWords[questionIndex].word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option3 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            1 -> {
                binding.tvOption2.text = questionWords[questionIndex].word
                binding.tvOption1.text = arrOption[0].option
                binding.tvOption3.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                questions[questionIndex].option2 = questionWords[questionIndex].word
                questions[questionIndex].option1 = arrOption[0].option
                questions[questionIndex].option3 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            2 -> {
                binding.tvOption3.text = questionWords[questionIndex].word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption1.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                questions[questionIndex].option3 = questionWords[questionIndex].word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option1 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            3 -> {
                binding.tvOption4.text = questionWords[questionIndex].word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption1.text = arrOption[1].option
                binding.tvOption3.text = arrOption[2].option

                questions[questionIndex].option4 = questionWords[questionIndex].word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option1 = arrOption[1].option
                questions[questionIndex].option3 = arrOption[2].option
            }
        }

        // Blanks the answer word in the displayed sentence only; questions[questionIndex].question
        // keeps the full sentence saved by showRandomExample, so the review shows it unblanked.
        // replace swaps every occurrence, not just the first.
        try {
            if (questions[questionIndex].question.contains(questionWords[questionIndex].word)) {
                val newQuestion =
                    questions[questionIndex].question.replace(
                        questionWords[questionIndex].word,
                        "________"
                    )
                binding.tvQuestion.text = newQuestion
            } else if (questions[questionIndex].question.lowercase()
                    .contains(questionWords[questionIndex].word.lowercase())
            ) {
                // Case-insensitive fallback. The whole sentence is lowercased, so any other
                // capitals in it are lost on screen.
                var newQuestion =
                    questions[questionIndex].question.lowercase()
                        .replace(questionWords[questionIndex].word.lowercase(), "________")
                if (!newQuestion.substring(0, 1).contains("_")) {
                    val firstChar = newQuestion.substring(0, 1).uppercase()
                    newQuestion = firstChar + newQuestion.substring(1, newQuestion.length)
                }
                binding.tvQuestion.text = newQuestion
            } else {
                binding.tvQuestion.text = questions[questionIndex].question
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }


        // The listeners are set again for each question. Each one records the option text and its
        // slot (0 to 3), highlights only the tapped option and arms the Check button.
        binding.llOption1.setOnClickListener {
            userAnswer = binding.tvOption1.text.toString()
            questions[questionIndex].userChoose = 0
            resetOptionBackgrounds()
            binding.llOption1.setBackgroundResource(R.drawable.bg_option_select)
            setupCheckButton()
        }

        binding.llOption2.setOnClickListener {
            userAnswer = binding.tvOption2.text.toString()
            questions[questionIndex].userChoose = 1
            resetOptionBackgrounds()
            binding.llOption2.setBackgroundResource(R.drawable.bg_option_select)
            setupCheckButton()
        }

        binding.llOption3.setOnClickListener {
            userAnswer = binding.tvOption3.text.toString()
            questions[questionIndex].userChoose = 2
            resetOptionBackgrounds()
            binding.llOption3.setBackgroundResource(R.drawable.bg_option_select)
            setupCheckButton()
        }

        binding.llOption4.setOnClickListener {
            userAnswer = binding.tvOption4.text.toString()
            questions[questionIndex].userChoose = 3
            resetOptionBackgrounds()
            binding.llOption4.setBackgroundResource(R.drawable.bg_option_select)
            setupCheckButton()
        }

        // Check stays disabled until an option is tapped, which stops an empty userAnswer from
        // being scored.
        binding.btnNextQuestion.isEnabled = false
        binding.btnNextQuestion.text = "Check"
        binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_disable)
    }

    private fun resetOptionBackgrounds() {
        binding.llOption1.setBackgroundResource(R.drawable.bg_option)
        binding.llOption2.setBackgroundResource(R.drawable.bg_option)
        binding.llOption3.setBackgroundResource(R.drawable.bg_option)
        binding.llOption4.setBackgroundResource(R.drawable.bg_option)
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        applyInsetListeners(binding.toolbar.root, binding.adsContent)

        binding.toolbar.btnBack.setOnClickListener { onBackClick(it) }

        binding.toolbar.imgTranslate.visibility = View.VISIBLE
        binding.toolbar.imgTranslate.setImageResource(R.drawable.ic_g_translate_white)
        binding.toolbar.imgTranslate.setOnClickListener { onTranslateClick(it) }

        binding.toolbar.tvQuestionNumber.visibility = View.VISIBLE
        Utils.showBannerAd(this, binding.adsContent)

        questions = ArrayList()
        language = sharedPreference.getLanguage()
        if (!intent.hasExtra(IntentConstants.LESSON)) {
            finish()
        }
        // The lesson supplies the level, the word offset, the id and the best stored score that
        // checkAnswer compares against.
        lesson =
            intent.getSerializableExtra(IntentConstants.LESSON) as Lesson
        testNumber = intent.getIntExtra(IntentConstants.POSITION, 0)
        binding.toolbar.tvTitle.text = lesson.level_lesson + " Test " + (testNumber + 1)

        presenter = MeaningTestPresenter(this, this)
        // A1 to B2 tests load 20 words and C1/C2 load 10, starting at lesson.offset. Any other
        // level leaves wordListKey empty and loads nothing. wordListKey is reused by loadOptions for
        // every question.
        when (lesson.level_lesson) {
            "A1" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA1
                presenter.loadWords(wordListKey, 20, lesson.offset)
            }

            "A2" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA2
                presenter.loadWords(wordListKey, 20, lesson.offset)
            }

            "B1" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB1
                presenter.loadWords(wordListKey, 20, lesson.offset)
            }

            "B2" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB2
                presenter.loadWords(wordListKey, 20, lesson.offset)
            }

            "C1" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC1
                presenter.loadWords(wordListKey, 10, lesson.offset)
            }

            "C2" -> {
                wordListKey = VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC2
                presenter.loadWords(wordListKey, 10, lesson.offset)
            }
        }

        // Tapping the sentence sends its displayed text, blank included, for translation.
        binding.tvQuestion.setOnClickListener { onSentenceClick(it) }
        binding.labelDes.text =
            MessageFormat.format(
                getString(
                    R.string.choose_the_right_answer_for_meaning_above,
                ),
                "sentence"
            )

        binding.btnMenu.setOnClickListener { onDrawerButtonClick(it) }
        // System back goes through the same confirmation as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only the dictionary item is handled here; every other item falls through to the default
        // handling.
        return if (id == R.id.action_dictionary) {
            startActivity(Intent(this, TranslateActivity::class.java))
            true
        } else super.onOptionsItemSelected(item)

    }


    /**
     * Starts the first question before the list adapter exists; the adapter later reads the same
     * questions list, so records filled in meanwhile still appear.
     */
    override fun onWordsLoaded(arrQuestion: ArrayList<OxfordWordEntity>) {
        questionWords = arrQuestion
        // One empty Question per loaded word keeps questions and questionWords the same length,
        // which showQuestion relies on when it indexes both by position.
        for (item in questionWords) {
            questions.add(Question(""))
        }
        showNextQuestion()

        binding.rcvListQuestion.layoutManager = LinearLayoutManager(this)
        binding.rcvListQuestion.setHasFixedSize(true)
        binding.rcvListQuestion.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding.rcvListQuestion.adapter = QuestionAdapter(
            questions,
            object : QuestionAdapter.OnQuestionClickListener {
                override fun onQuestionClick(position: Int) {
                    // While the test is running, drawer taps only show a hint, so the answers
                    // cannot be seen before the test is scored.
                    if (testFinished) {
                        toggleDrawer()
                        showQuestion(position)
                    } else {
                        Toast.makeText(
                            this@TestSentenceActivity,
                            getStringById(R.string.msg_review_your_answers),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }

    /**
     * Each loadOptions call from showNextQuestion ends here, so setupOptions always works on the
     * current questionIndex.
     */
    override fun onOptionsLoaded(arrOption: ArrayList<Option>) {
        setupOptions(arrOption)
    }

    override fun onLessonsLoaded(arrLesson: ArrayList<Lesson>) {
        super.onLessonsLoaded(arrLesson)
    }

    /**
     * Dismisses the progress dialog that translateSentence may have shown, so a failure does not
     * leave it on screen.
     */
    override fun onError(t: Throwable) {
        DialogManager.dismissDialog()
        Utils.showErrorToast(t, this)
    }

    private fun onSentenceClick(view: View) {
        if (binding.tvQuestion.text.toString().isEmpty()) return
        translateSentence(binding.tvQuestion.text.toString())
    }

    private fun translateSentence(sentence: String) {
        // The source language is fixed as "en" and the target comes from the saved language;
        // without a network only a toast is shown and no dialog opens.
        if (Utils.isNetworkAvailable(this)) {
            DialogManager.showDialog(this@TestSentenceActivity)
            val presenter = TranslatePresenter(this)
            presenter.translate(sentence, "en", language.code)

        } else {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onTranslated(orgSentence: String, translation: Translation) {
        // Skips updating views once the activity is finishing, since a translation can arrive
        // after the user has left.
        if (!isFinishing) {
            Utils.setHtmlText(binding.tvQuestionTranslate, translation.translatedText)
            binding.tvQuestionTranslate.visibility = View.VISIBLE
            DialogManager.dismissDialog()

        }
    }

    // one slot for each of the four options
    private fun randomAnswerIndex(): Int {
        val random = Random()
        return random.nextInt(4)

    }

    private fun randomExampleIndex(): Int {
        val random = Random()
        // Values 0 to 6 map to example_1 through example_7 in showRandomExample.
        return random.nextInt(7)

    }

    /**
     * Scores the current question and sets up the follow-up action; it runs only from the Check
     * button that setupCheckButton arms.
     */
    private fun checkAnswer(userAnswer: String, entity: OxfordWordEntity) {
        if (userAnswer == entity.word) {
            // Only a correct answer locks the options. After a wrong answer the options stay
            // tappable, and tapping one turns the button back into Check.
            binding.llOption1.isEnabled = false
            binding.llOption2.isEnabled = false
            binding.llOption3.isEnabled = false
            binding.llOption4.isEnabled = false
            IntentConstants.correctCount++
            if (lesson.number_sentence_correct < IntentConstants.correctCount) {
                presenter.updateCorrectCount(
                    1,
                    IntentConstants.correctCount,
                    lesson.id
                )
            }
            showFeedback("O", ContextCompat.getColor(this, R.color.orange))
            playCorrectSound(this)

            // The sound icon and the details link appear only after a correct answer; the sound
            // icon copies the word to the clipboard.
            binding.imgSound.visibility = View.VISIBLE
            binding.imgSound.setOnClickListener { onLookUpClick(it, entity) }
            binding.tvViewDetail.visibility = View.VISIBLE
            binding.tvViewDetail.setOnClickListener { onWordDetailClick(it, entity) }
            binding.tvCorrect.text = getString(R.string.correct)
        } else {

            binding.tvCorrect.text = getString(R.string.incorrect)
            // The wrong-answer mark uses white or dark grey, depending on the theme setting.
            if (sharedPreference.isDart()) {
                showFeedback("X", ContextCompat.getColor(this, R.color.white))
            } else {
                showFeedback("X", ContextCompat.getColor(this, R.color.dark_grey_50))
            }
            playIncorrectSound(this)
        }

        // True while another question remains. For example, with 20 words, index 18 leads to Next
        // and index 19 leads to Show Result Test.
        if (questionIndex + 1 <= questionWords.size - 1) {
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_org)
            binding.btnNextQuestion.text = "Next"

            binding.btnNextQuestion.setOnClickListener { onNextClick(it) }
        } else {
            binding.btnNextQuestion.text = "Show Result Test"
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_green)
            binding.btnNextQuestion.setOnClickListener { onShowResultClick(it) }
        }
    }

    private fun playCorrectSound(context: Context) {
        try {
            // MediaPlayer.create can return null, and the catch also covers that case. The player
            // releases itself when playback completes, so nothing else holds it.
            val mediaPlayer = MediaPlayer.create(context, R.raw.correct)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playIncorrectSound(context: Context) {
        try {
            val mediaPlayer = MediaPlayer.create(context, R.raw.incorrect)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets answer and userChoose to -1, a value that no branch in showQuestion matches, so a fresh
     * round starts with no highlights; the sentence and options are replaced as each question is
     * shown again.
     */
    private fun resetAnswers() {
        for (question in questions) {
            question.answer = -1
            question.userChoose = -1
        }
        binding.rcvListQuestion.adapter?.notifyDataSetChanged()
    }

    /**
     * The fade-out is posted 450 ms after a 500 ms fade-in starts, so it begins before the fade-in
     * has finished.
     */
    private fun showFeedback(text: String, color: Int) {
        binding.tvTextAnimation.text = text
        binding.tvTextAnimation.setTextColor(color)
        binding.tvTextAnimation.visibility = View.VISIBLE

        // Fade the feedback in
        val animator =
            ObjectAnimator.ofFloat(binding.tvTextAnimation, "alpha", 0.3f, 1.0f).apply {
                duration = 500
            }
        animator.start()

        // Fade out the feedback after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            fadeOutFeedback()
        }, 450)
    }

    /**
     * The view stays VISIBLE at alpha 0, so the next showFeedback only needs to animate alpha
     * again.
     */
    private fun fadeOutFeedback() {
        val animator =
            ObjectAnimator.ofFloat(binding.tvTextAnimation, "alpha", 1.0f, 0.0f).apply {
                duration = 300
            }
        animator.start()
    }

    /**
     * Picks one of the seven example slots at random. Slots 0 to 2 are used even if they are
     * empty; slots 3 to 6 draw again when empty, so with example_4 to example_7 all empty each
     * draw has a 3 in 7 chance of stopping.
     */
    private fun showRandomExample() {
        when (randomExampleIndex()) {
            0 -> {
                binding.tvQuestion.text = questionWords[questionIndex].example_1
            }

            1 -> {
                binding.tvQuestion.text = questionWords[questionIndex].example_2
            }

            2 -> {
                binding.tvQuestion.text = questionWords[questionIndex].example_3
            }

            3 -> {
                if (questionWords[questionIndex].example_4 == "") {
                    showRandomExample()
                } else {
                    binding.tvQuestion.text = questionWords[questionIndex].example_4
                }
            }

            4 -> {
                if (questionWords[questionIndex].example_5 == "") {
                    showRandomExample()
                } else {
                    binding.tvQuestion.text = questionWords[questionIndex].example_5
                }
            }

            5 -> {
                if (questionWords[questionIndex].example_6 == "") {
                    showRandomExample()
                } else {
                    binding.tvQuestion.text = questionWords[questionIndex].example_6
                }
            }

            6 -> {
                if (questionWords[questionIndex].example_7 == "") {
                    showRandomExample()
                } else {
                    binding.tvQuestion.text = questionWords[questionIndex].example_7
                }
            }
        }
        // Saves the full, unblanked sentence for review before setupOptions blanks the version on
        // screen.
        questions[questionIndex].question = binding.tvQuestion.text.toString()
    }

    private fun showNextQuestion() {
        // Guards against an index past the end, since onNextClick increments without checking.
        if (questionIndex <= questionWords.size - 1) {
            binding.toolbar.tvQuestionNumber.text =
                "Question ${questionIndex + 1}/${questionWords.size}"
            binding.llOption1.isEnabled = true
            binding.llOption2.isEnabled = true
            binding.llOption3.isEnabled = true
            binding.llOption4.isEnabled = true

            binding.tvQuestionTranslate.text = ""

            binding.imgSound.visibility = View.INVISIBLE
            binding.tvViewDetail.visibility = View.INVISIBLE
            binding.tvQuestionTranslate.visibility = View.GONE
            binding.tvCorrect.text = ""
            userAnswer = ""
            binding.btnNextQuestion.isEnabled = false
            binding.btnNextQuestion.text = "Check"
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_disable)

            resetOptionBackgrounds()

            showRandomExample()

            // The options load separately; setupOptions runs when onOptionsLoaded fires, and it
            // also sets the correct slot for this question.
            presenter.loadOptions(wordListKey)
        }
    }

    /**
     * Leaving an unfinished test asks for confirmation; after the result dialog has been shown,
     * leaving closes the screen at once.
     */
    fun confirmExit() {
        if (!testFinished) {
            val message = getString(R.string.msg_close_test)
            Utils.showConfirmDialog(this, message, object : ConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    private fun onBackClick(view: View) {
        confirmExit()
    }

    private fun onTranslateClick(view: View) {
        startActivity(Intent(this, TranslateActivity::class.java))
    }

    /**
     * Read-only review of a saved question. The options are disabled, and the sound icon and
     * details link act on the word at that position.
     */
    private fun showQuestion(selected: Int) {
        val question = questions[selected]
        binding.toolbar.tvQuestionNumber.text =
            "Question ${selected + 1}/${questions.size}"

        binding.llOption1.isEnabled = false
        binding.llOption2.isEnabled = false
        binding.llOption3.isEnabled = false
        binding.llOption4.isEnabled = false
        resetOptionBackgrounds()
        binding.tvQuestionTranslate.text = ""
        binding.tvQuestionTranslate.visibility = View.GONE

        // This shows the saved full sentence, not the blanked one the learner saw.
        binding.tvQuestion.text = question.question
        binding.tvOption1.text = question.option1
        binding.tvOption2.text = question.option2
        binding.tvOption3.text = question.option3
        binding.tvOption4.text = question.option4

        binding.imgSound.visibility = View.VISIBLE
        binding.imgSound.setOnClickListener { onQuestionLookUpClick(it, selected) }
        binding.tvViewDetail.visibility = View.VISIBLE
        binding.tvViewDetail.setOnClickListener { onQuestionDetailClick(it, selected) }


        // The chosen option is painted as incorrect first, and the correct slot is painted
        // afterwards, which overrides it when they match. For example, with userChoose 2 and
        // answer 2, option 3 ends up with the select background.
        when (question.userChoose) {
            0 -> binding.llOption1.setBackgroundResource(R.drawable.bg_option_incorrect)
            1 -> binding.llOption2.setBackgroundResource(R.drawable.bg_option_incorrect)
            2 -> binding.llOption3.setBackgroundResource(R.drawable.bg_option_incorrect)
            3 -> binding.llOption4.setBackgroundResource(R.drawable.bg_option_incorrect)
        }
        binding.tvCorrect.text = ""
        when (question.answer) {
            0 -> {
                binding.llOption1.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : " + binding.tvOption1.text
            }

            1 -> {
                binding.llOption2.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : " + binding.tvOption2.text
            }

            2 -> {
                binding.llOption3.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : " + binding.tvOption3.text
            }

            3 -> {
                binding.llOption4.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : " + binding.tvOption4.text
            }

        }
    }

    /**
     * Copies the current answer word to the clipboard.
     */
    private fun onLookUpClick(view: View, entity: OxfordWordEntity) {
        ClipboardHelper.getInstance(this).copy(entity.word)
    }

    private fun onWordDetailClick(view: View, entity: OxfordWordEntity) {
        showWordDetail(entity)
    }

    /**
     * Uses the reviewed position rather than questionIndex, so review shows the word of the
     * question being viewed.
     */
    private fun onQuestionLookUpClick(view: View, position: Int) {
        ClipboardHelper.getInstance(this).copy(questionWords[position].word)
    }

    private fun onQuestionDetailClick(view: View, position: Int) {
        showWordDetail(questionWords[position])
    }

    private fun showWordDetail(entity: OxfordWordEntity) {
        val fragment = WordDetailBottomSheet().newInstance(
            entity.languageLevel, entity._id
        )
        fragment.show(
            supportFragmentManager,
            "detailWordFragment"
        )
    }

    /**
     * Marks the test finished before showing the score, which unlocks the drawer review and exit
     * without confirmation. The dialog is full width, anchored at the bottom, with a transparent
     * background.
     */
    private fun showResultDialog() {
        testFinished = true
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_result_test)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)

        val tvTestName = dialog.findViewById<CustomTextView>(R.id.tv_test_name)
        val tvCorrectCount = dialog.findViewById<CustomTextView>(R.id.btn_caculator)
        val btnClose = dialog.findViewById<CustomTextView>(R.id.btn_close)
        val btnTryAgain = dialog.findViewById<CustomTextView>(R.id.btn_try_again)


        btnClose.setOnClickListener { onResultCloseClick(dialog, it) }
        btnTryAgain.setOnClickListener { onTryAgainClick(dialog, it) }
        tvTestName.text = lesson.level_lesson + " Test " + (testNumber + 1)
        // The score is shown as correct over total, for example "14/20".
        tvCorrectCount.text = "${IntentConstants.correctCount}/${questionWords.size}"

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    private fun onResultCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        finish()
    }

    /**
     * Restarts in place using the same words and the same questions list; the count, index and
     * flags are cleared before showNextQuestion picks new sentences and option layouts.
     */
    private fun onTryAgainClick(dialog: Dialog, view: View) {
        questionIndex = 0
        userAnswer = ""
        IntentConstants.correctCount = 0
        testFinished = false
        resetAnswers()
        showNextQuestion()
        dialog.dismiss()
    }

    private fun setupCheckButton() {
        // Refreshes the drawer list so the new userChoose shows, then rebinds the button to Check,
        // overriding any Next listener from an earlier check.
        binding.rcvListQuestion.adapter?.notifyDataSetChanged()
        binding.btnNextQuestion.text = "Check"
        binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button)
        binding.btnNextQuestion.isEnabled = true
        binding.btnNextQuestion.setOnClickListener { onCheckClick(it) }
    }

    /**
     * Scores the word at questionIndex, the question currently shown.
     */
    private fun onCheckClick(view: View) {
        checkAnswer(userAnswer, questionWords[questionIndex])
    }

    /**
     * showNextQuestion ignores an index past the end; the last question gets Show Result Test
     * instead of Next.
     */
    private fun onNextClick(view: View) {
        questionIndex++
        showNextQuestion()
    }

    private fun onShowResultClick(view: View) {
        showResultDialog()
    }

    private fun onDrawerButtonClick(view: View) {
        toggleDrawer()
    }

    /**
     * Both the menu button and a review tap from the drawer use this, so the drawer closes before
     * showQuestion displays the chosen question.
     */
    private fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
        }
    }
}
