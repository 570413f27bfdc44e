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
import presenter.MeaningTestPresenter
import view.TestView
import oxford3000.vocabulary.builder.R
import app.ui.binding.ActivityTestBinding
import oxford3000.vocabulary.ClipboardHelper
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
import constants.IntentConstants
import java.text.MessageFormat
import java.util.Random

class TestMeaningActivity : BaseActivity(), TestView, TranslateView {
    private var answerIndex = 0
    private var questionIndex = 0
    private var testIndex = 0
    private var userAnswer = ""

    //Một biến boolean (resultShown) để theo dõi trạng thái kết quả có được hiển thị hay không.
    private var resultShown = false
    private var wordListKey: String = ""

    private lateinit var questions: ArrayList<Question>
    private lateinit var words: ArrayList<OxfordWordEntity>
    private lateinit var binding: ActivityTestBinding
    private lateinit var lesson: Lesson
    private lateinit var presenter: MeaningTestPresenter
    private lateinit var language: Language

    private fun showOptions(arrOption: ArrayList<Option>) {

        // The correct word goes into a random slot 0..3 and the three distractors fill the other
        // slots in a fixed order. arrOption must hold at least three entries. The slot index is
        // stored in answer so that showQuestion can later redraw the same layout.
        answerIndex = randomAnswerIndex()
        questions[questionIndex].answer = answerIndex

        val word = words[questionIndex].word
        val question = questions[questionIndex]

        when (answerIndex) {
            0 -> {
                binding.tvOption1.text = word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption3.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                // Options are written back into the Question as well as the views, because review
                // mode rebuilds the screen only from the Question fields.
                question.option1 = word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option3 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            1 -> {
                binding.tvOption2.text = word
                binding.tvOption1.text = arrOption[0].option
                binding.tvOption3.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                question.option2 = word
                questions[questionIndex].option1 = arrOption[0].option
                questions[questionIndex].option3 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            2 -> {
                binding.tvOption3.text = word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption1.text = arrOption[1].option
                binding.tvOption4.text = arrOption[2].option

                question.option3 = word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option1 = arrOption[1].option
                questions[questionIndex].option4 = arrOption[2].option
            }

            3 -> {
                binding.tvOption4.text = word
                binding.tvOption2.text = arrOption[0].option
                binding.tvOption1.text = arrOption[1].option
                binding.tvOption3.text = arrOption[2].option

                question.option4 = word
                questions[questionIndex].option2 = arrOption[0].option
                questions[questionIndex].option1 = arrOption[1].option
                questions[questionIndex].option3 = arrOption[2].option
            }
        }
        //xử lý sự kiện khi người dùng chọn đáp án
        //userAnswer được cập nhật với giá trị hiển thị trên option1
        binding.llOption1.setOnClickListener {
            userAnswer = binding.tvOption1.text.toString()
            // userChoose uses the same 0..3 slot numbering as answer, so showQuestion can compare
            // the two directly.
            questions[questionIndex].userChoose = 0
            resetOptionBackgrounds()
            binding.llOption1.setBackgroundResource(R.drawable.bg_option_select)
            resetCheckButton()
        }

        binding.llOption2.setOnClickListener {
            userAnswer = binding.tvOption2.text.toString()
            questions[questionIndex].userChoose = 1
            resetOptionBackgrounds()
            binding.llOption2.setBackgroundResource(R.drawable.bg_option_select)
            resetCheckButton()
        }

        binding.llOption3.setOnClickListener {
            userAnswer = binding.tvOption3.text.toString()
            questions[questionIndex].userChoose = 2
            resetOptionBackgrounds()
            binding.llOption3.setBackgroundResource(R.drawable.bg_option_select)
            resetCheckButton()
        }

        binding.llOption4.setOnClickListener {
            userAnswer = binding.tvOption4.text.toString()
            questions[questionIndex].userChoose = 3
            resetOptionBackgrounds()
            binding.llOption4.setBackgroundResource(R.drawable.bg_option_select)
            resetCheckButton()
        }

        //Nút kiểm tra câu trả lời bị vô hiệu hóa cho đến khi người dùng chọn một câu trả lời.
        binding.btnNextQuestion.isEnabled = false
        binding.btnNextQuestion.text = "Check"
        binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_disable)
    }

    private fun showNextQuestion() {
        // Guards against stepping past the last word. When questionIndex equals words.size,
        // nothing changes on screen.
        if (questionIndex <= words.size - 1) {
            binding.toolbar.tvQuestionNumber.text = "Question ${questionIndex + 1}/${words.size}"
            binding.llOption1.isEnabled = true
            binding.llOption2.isEnabled = true
            binding.llOption3.isEnabled = true
            binding.llOption4.isEnabled = true

            //reset UI
            binding.tvQuestionTranslate.text = ""
            binding.imgSound.visibility = View.INVISIBLE
            binding.tvViewDetail.visibility = View.INVISIBLE
            binding.tvQuestionTranslate.visibility = View.GONE
            binding.tvCorrect.text = ""
            userAnswer = ""

            //Nút kiểm tra câu trả lời bị vô hiệu hóa cho đến khi người dùng chọn một câu trả lời.
            binding.btnNextQuestion.isEnabled = false
            binding.btnNextQuestion.text = "Check"
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_disable)
            resetOptionBackgrounds()
            // The question shown is the word's meaning, and the user must pick the matching word.
            binding.tvQuestion.text = words[questionIndex].meaning

            //hiển thị câu hỏi và các lựa chọn
            presenter.loadOptions(wordListKey)
        }

    }

    private fun resetCheckButton() {
        // Refreshes the drawer list so it reflects the userChoose just recorded. The adapter may
        // not be attached yet, hence the safe call.
        binding.rcvListQuestion.adapter?.notifyDataSetChanged()
        binding.btnNextQuestion.text = "Check"
        binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button)
        binding.btnNextQuestion.isEnabled = true
        // The listener reads questionIndex when clicked, not when it is set, so it always checks
        // the current question.
        binding.btnNextQuestion.setOnClickListener {
            checkAnswer(userAnswer, words[questionIndex])
        }
    }

    private fun toggleNavigationDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
    }

    /**
     * Plays a sound indicating a correct answer.
     *
     * @param context The current context.
     */
    private fun playCorrectSound(context: Context) {
        try {
            // If the player cannot be created, the resulting exception is caught and printed, so a
            // missing sound does not stop the answer check.
            val mp = MediaPlayer.create(context, R.raw.correct)
            mp.setOnCompletionListener { it.release() }
            mp.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a sound indicating an incorrect answer.
     *
     * @param context The current context.
     */
    private fun playIncorrectSound(context: Context) {
        try {
            val mp = MediaPlayer.create(context, R.raw.incorrect)
            mp.setOnCompletionListener { it.release() }
            mp.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Generates a random integer between 0 and 3.
     *
     * @return A random integer between 0 and 3.
     */
    private fun randomAnswerIndex(): Int {
        // nextInt(4) returns 0, 1, 2 or 3, one value for each option slot.
        return Random().nextInt(4)
    }

    private fun resetOptionBackgrounds() {
        binding.llOption1.setBackgroundResource(R.drawable.bg_option)
        binding.llOption2.setBackgroundResource(R.drawable.bg_option)
        binding.llOption3.setBackgroundResource(R.drawable.bg_option)
        binding.llOption4.setBackgroundResource(R.drawable.bg_option)
    }

    private fun resetAllAnswers() {
        for (question in questions) {
            // -1 matches no branch in showQuestion's when blocks, so a reset question shows no
            // highlight.
            question.answer = -1
            question.userChoose = -1
        }
        binding.rcvListQuestion.adapter?.notifyDataSetChanged()
    }

    private fun showFeedback(message: String, color: Int) {
        binding.tvTextAnimation.text = message
        binding.tvTextAnimation.setTextColor(color)
        binding.tvTextAnimation.visibility = View.VISIBLE
        // Fade-in lasts 500 ms, but the fade-out is posted at 450 ms, so it starts 50 ms before
        // the fade-in ends and jumps alpha to 1 first. The label stays VISIBLE at alpha 0
        // afterwards.
        ObjectAnimator.ofFloat(binding.tvTextAnimation, "alpha", 0.3f, 1f).apply {
            duration = 500
            start()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            ObjectAnimator.ofFloat(binding.tvTextAnimation, "alpha", 1f, 0.0f).apply {
                duration = 300
                start()
            }
        }, 450)
    }

    /**
     * Review mode is reachable only after the result dialog. All options are disabled, and the
     * screen is rebuilt from the stored Question. words[index] and questions[index] refer to the
     * same word because both lists are built in the same order.
     */
    private fun showQuestion(index: Int) {
        val question = questions[index]

        binding.toolbar.tvQuestionNumber.text = "Question ${index + 1}/${questions.size}"

        binding.llOption1.isEnabled = false
        binding.llOption2.isEnabled = false
        binding.llOption3.isEnabled = false
        binding.llOption4.isEnabled = false

        resetOptionBackgrounds()
        binding.tvQuestionTranslate.text = ""
        binding.tvQuestionTranslate.visibility = View.GONE
        binding.tvQuestion.text = question.question
        binding.tvOption1.text = question.option1
        binding.tvOption2.text = question.option2
        binding.tvOption3.text = question.option3
        binding.tvOption4.text = question.option4

        binding.imgSound.visibility = View.VISIBLE
        binding.tvViewDetail.visibility = View.VISIBLE

        binding.tvViewDetail.setOnClickListener {
            showWordDetail(words[index])
        }

        binding.imgSound.setOnClickListener {
            // Tapping the sound icon copies the word text through ClipboardHelper.
            ClipboardHelper.getInstance(this).copy(words[index].word)
        }

        // The user's choice is painted as incorrect first, and the correct slot is painted
        // afterwards. When both are the same slot, the correct background overwrites the incorrect
        // one.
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
                // Reads the option text that was just assigned from the stored Question, so the
                // message matches the slot shown.
                binding.tvCorrect.text = "The correct answer is : "+binding.tvOption1.text

            }

            1 -> {
                binding.llOption2.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : "+binding.tvOption2.text
            }

            2 -> {
                binding.llOption3.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : "+binding.tvOption3.text
            }

            3 -> {
                binding.llOption4.setBackgroundResource(R.drawable.bg_option_select)
                binding.tvCorrect.text = "The correct answer is : "+binding.tvOption4.text
            }
        }
    }

    /**
     * Kiểm tra xem câu trả lời của người dùng có đúng hay không.
     * Nếu đúng, nó cập nhật giao diện người dùng để hiển thị phản hồi tích cực và phát âm thanh đúng.
     * Nếu sai, nó cập nhật giao diện người dùng để hiển thị phản hồi tiêu cực và phát âm thanh sai.
     * Cuối cùng nó cập nhật nút "Check" để hiển thị "Next" hoặc "Show Result Test" tùy thuộc vào việc câu hỏi hiện tại có phải câu cuối cùng hay không.
     *
     * @param userAnswer Câu trả lời của người dùng.
     * @param word Đối tượng OxfordWordEntity chứa câu trả lời đúng.
     */
    private fun checkAnswer(userAnswer: String, word: OxfordWordEntity) {
        // Correctness is decided by comparing the chosen option's text with the word, not by
        // comparing userChoose with answer.
        val isCorrect = userAnswer == word.word

        if (isCorrect) {
            // Options are locked only after a correct answer. After a wrong one they stay
            // clickable, and picking another option turns the button back into "Check", so the
            // question can be retried before moving on.
            binding.llOption1.isEnabled = false
            binding.llOption2.isEnabled = false
            binding.llOption3.isEnabled = false
            binding.llOption4.isEnabled = false

            // correctCount lives in IntentConstants, not in this activity, so it must be reset
            // explicitly on retry. It is saved only when it beats the lesson's stored best,
            // numberMeaningCorrect.
            IntentConstants.correctCount += 1

            //Cập nhật số câu trả lời đúng
            if (lesson.numberMeaningCorrect < IntentConstants.correctCount) {
                presenter.updateCorrectCount(
                    0,
                    IntentConstants.correctCount, lesson.id
                )
            }

            showFeedback("O", ContextCompat.getColor(this, R.color.green))

            playCorrectSound(this)

            binding.imgSound.visibility = View.VISIBLE
            binding.imgSound.setOnClickListener {
                ClipboardHelper.getInstance(this).copy(word.word)
            }

            binding.tvViewDetail.visibility = View.VISIBLE
            binding.tvViewDetail.setOnClickListener {
                showWordDetail(word)
            }

            binding.tvCorrect.text = getString(R.string.correct)
        } else {

            val darkModeEnabled = this.sharedPreference.isDart()
            // The wrong-answer mark is drawn white or dark grey depending on this preference flag.
            if (darkModeEnabled) {
                showFeedback("X", ContextCompat.getColor(this, R.color.white))
            } else {
                showFeedback("X", ContextCompat.getColor(this, R.color.dark_grey_50))
            }

            binding.tvCorrect.text = getString(R.string.incorrect)

            playIncorrectSound(this)
        }

        // True while a later question exists. With 20 words, index 18 gives 19 <= 19 and shows
        // "Next", while index 19 gives 20 <= 19, which is false, so it shows the result button.
        if (questionIndex + 1 <= words.size - 1) {
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_org)
            binding.btnNextQuestion.text = "Next"
            binding.btnNextQuestion.setOnClickListener {
                questionIndex += 1
                showNextQuestion()
            }

        } else {

            binding.btnNextQuestion.text = "Show Result Test"
            binding.btnNextQuestion.setBackgroundResource(R.drawable.bg_button_green)
            binding.btnNextQuestion.setOnClickListener {
                showResultDialog()
            }
        }
    }

    private fun showWordDetail(word: OxfordWordEntity) {
        WordDetailBottomSheet().newInstance(word.languageLevel, word._id)
            .show(supportFragmentManager, "detailWordFragment")
    }

    private fun showResultDialog() {

        // Setting resultShown allows reviewing questions from the drawer and lets back or close
        // finish without confirmation.
        resultShown = true

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_result_test)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)

        val tvTestName: CustomTextView = dialog.findViewById(R.id.tv_test_name)
        val tvCorrect: CustomTextView = dialog.findViewById(R.id.btn_caculator)
        val tvClose: CustomTextView = dialog.findViewById(R.id.btn_close)
        val tvRetry: CustomTextView = dialog.findViewById(R.id.btn_try_again)

        tvClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        tvRetry.setOnClickListener {

            // Retry reuses the same words without reloading them. showNextQuestion then picks new
            // random answer slots, so option positions differ from the first attempt.
            questionIndex = 0
            userAnswer = ""

            IntentConstants.correctCount = 0

            resultShown = false

            // Đặt lại tất cả câu trả và câu hỏi
            resetAllAnswers()

            showNextQuestion()

            dialog.dismiss()

        }
        // testIndex is zero-based, so the title shows it plus one.
        tvTestName.text = "${lesson.level_lesson} Test ${testIndex + 1}"
        val correctCount: Int = IntentConstants.correctCount
        // The denominator is words.size, so a 10-word level shows, for example, "7/10".
        tvCorrect.text = "$correctCount/${words.size}"
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Translates the given text from English to the user's language.
     * If the device has a network connection, it shows the loading dialog and starts the translation with a
     * [TranslatePresenter].
     * If the device does not have a network connection, it displays a toast message indicating that the user should
     * connect to the network.
     *
     * @param text The text to translate.
     */
    private fun translateText(text: String) {

        // The source language is fixed to "en". The loading dialog opened here is closed in
        // onTranslated or onError.
        if (Utils.isNetworkAvailable(this)) {
            val toLanguageCode = language.code
            DialogManager.showDialog(this)
            val mPresenter: TranslatePresenter =
                TranslatePresenter(this)
            mPresenter.translate(text, "en", toLanguageCode)
        } else {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called when the translation has been completed.
     * If the activity is not finishing, it sets the translated text of the question translation TextView,
     * makes it visible and dismisses the loading dialog.
     */
    override fun onTranslated(text: String, translation: Translation) {
        // When the activity is finishing, the result is dropped and DialogManager.dismissDialog is not
        // called from here.
        if (!isFinishing) {
            Utils.setHtmlText(binding.tvQuestionTranslate, translation.translatedText)
            binding.tvQuestionTranslate.visibility = View.VISIBLE

            DialogManager.dismissDialog()
        }
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onError(throwable: Throwable) {
        DialogManager.dismissDialog()
        Utils.showErrorToast(throwable, this)
    }

    /**
     * Sets up the UI of the test screen, initializes the necessary views, listeners, and objects, and loads the test questions.
     * The method also sets the appropriate wordListKey and limit/offset for loading the words based on the lesson level.
     *
     * @param savedInstanceState a Bundle containing the previous state of the activity, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        supportActionBar?.hide()
        applyInsetListeners(binding.toolbar.root, binding.adsContent)

        binding.toolbar.btnBack.setOnClickListener { confirmClose() }

        binding.toolbar.imgTranslate.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_g_translate_white)
            setOnClickListener {
                startActivity(Intent(this@TestMeaningActivity, TranslateActivity::class.java))
            }
        }
        binding.toolbar.tvQuestionNumber.visibility = View.VISIBLE

        Utils.showBannerAd(this@TestMeaningActivity, binding.adsContent)
        // questions must exist before loadWords runs, because onWordsLoaded appends to it.
        questions = ArrayList()

        language = sharedPreference.getLanguage()

        // The lesson extra must be present and must be a Lesson, otherwise this cast throws and
        // the activity fails to start.
        lesson = intent.getSerializableExtra(IntentConstants.LESSON) as Lesson
        testIndex = this.intent.getIntExtra(IntentConstants.POSITION, 0)
        binding.toolbar.tvTitle.text = "${lesson.level_lesson} Test ${testIndex + 1}"
        presenter = MeaningTestPresenter(this, this)
        // Levels A1 to B2 load 20 words per test, and C1 and C2 load 10, starting at
        // lesson.offset. Any other level string loads nothing and leaves wordListKey unset.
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

        binding.tvQuestion.setOnClickListener {
            // Tapping an empty question text does not start a translation request.
            if (binding.tvQuestion.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            translateText(binding.tvQuestion.text.toString())
        }

        binding.labelDes.text = MessageFormat.format(getString(R.string.choose_the_right_answer_for_meaning_above), "meaning")

        binding.btnMenu.setOnClickListener {
            toggleNavigationDrawer()
        }

        // Back press
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmClose()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dictionary) {
            startActivity(Intent(this@TestMeaningActivity, TranslateActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This method is called when the TestActivity loads the list of words for the test.
     * It initializes the words list and the questions list based on the loaded words.
     * Then it shows the first question and initializes the RecyclerView for displaying the list of questions.
     * Finally, it adds a click listener to the RecyclerView items to show the selected question and toggle the navigation drawer.
     *
     * @param arrQuestion the list of words loaded by the presenter
     */
    override fun onWordsLoaded(arrQuestion: ArrayList<OxfordWordEntity>) {
        // questions is built in the same order as words, which keeps the index pairing that the
        // rest of the activity relies on.
        this.words = arrQuestion
        for (data in arrQuestion) {
            questions.add(Question(data.meaning))
        }

        // The first question is shown before the adapter is attached, which is why the adapter
        // calls elsewhere use a safe call.
        showNextQuestion()
        binding.rcvListQuestion.layoutManager = LinearLayoutManager(this)
        binding.rcvListQuestion.setHasFixedSize(true)
        binding.rcvListQuestion.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        val adapter = QuestionAdapter(
            questions,
            object : QuestionAdapter.OnQuestionClickListener {
                override fun onQuestionClick(position: Int) {
                    // Jumping to a question from the drawer is allowed only after the result has
                    // been shown. Before that, a toast asks the user to finish the test.
                    if (resultShown) {
                        toggleNavigationDrawer()
                        showQuestion(position)
                    } else {
                        Toast.makeText(
                            this@TestMeaningActivity,
                            getStringById(R.string.msg_review_your_answers), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
        binding.rcvListQuestion.adapter = adapter
    }

    /**
     * This method is called when the TestActivity loads the list of options for a question.
     * It calls the showOptions method to display the options in the UI.
     * @param arrOption the list of options loaded by the presenter
     */
    override fun onOptionsLoaded(arrOption: ArrayList<Option>) {
        showOptions(arrOption)
    }

    //Hỏi xác nhận trước khi đóng bài kiểm tra nếu kết quả chưa được hiển thị
    fun confirmClose() {
        // The test closes without a prompt only after the result dialog has been shown.
        if (resultShown) {
            finish()
        } else {
            Utils.showConfirmDialog(
                this,
                getString(R.string.msg_close_test),
                object : ConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                }
            )
        }


    }
}
