/*
 * Shows the lessons of one two-level band in a two-column grid and starts a meaning or sentence
 * test for the tapped lesson. The band and mode come from intent extras. The presenter loads the
 * lessons and hands them back through onLessonsLoaded, which builds the card adapter. Tapping a
 * card zeroes the shared correct count, records the position and opens the test. When this screen
 * resumes, that count can raise the lesson's best score and, at 20, unlock the next lesson both in
 * memory and through the presenter.
 */
package oxford3000.vocabulary.function.practice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ActivityLessonBinding
import presenter.MeaningTestPresenter
import view.TestView
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.model.Lesson
import constants.IntentConstants

/**
 * Grid of lessons for one level band, in meaning or sentence mode; raises each lesson's stored
 * best score from the shared IntentConstants.correctCount when a test returns.
 */
class LessonActivity : BaseActivity(), TestView, ExampleActionListener {
    private lateinit var binding: ActivityLessonBinding
    private lateinit var presenter: MeaningTestPresenter
    /**
     * Read once from the intent in configureLevel; it decides which score and unlock fields every
     * later step reads and writes.
     */
    private var sentenceMode: Boolean = false
    /**
     * Set only by onLessonsLoaded; onResume and onLessonClicked index into it.
     */
    private lateinit var lessons: ArrayList<Lesson>
    private var adapter: LessonCardAdapter? = null
    /**
     * Position of the last tapped lesson, so onResume knows which card the returning result
     * belongs to.
     */
    private var selectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLessonBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.hide()
        applyInsetListeners(binding.toolbar.root, binding.adsContent)
        binding.toolbar.btnBack.setOnClickListener { finish() }

        // Created before configureLevel, which calls it to load the lessons.
        presenter = MeaningTestPresenter(this, this)
        binding.rcvLesson.layoutManager = GridLayoutManager(this, 2)
        binding.rcvLesson.setHasFixedSize(true)
        configureLevel()
        Utils.showBannerAd(this, binding.adsContent, false)
    }

    override fun onResume() {
        super.onResume()
        // correctCount is a shared static that a test sets; it is zeroed before each test starts,
        // so a return without a result reads 0 and changes nothing.
        val correctCount = IntentConstants.correctCount
        LogHelper.logger.logMessage("NUMBER CORRECT$correctCount")
        // Only a higher score is kept: a stored 15 with a returning 12 stays 15, while a returning
        // 18 replaces it.
        if (lessons.isNotEmpty() && correctCount > 0) {
            if (sentenceMode) {
                if (lessons[selectedPosition].number_sentence_correct < correctCount) {
                    lessons[selectedPosition].number_sentence_correct = correctCount
                }
            } else {
                if (lessons[selectedPosition].numberMeaningCorrect < correctCount) {
                    lessons[selectedPosition].numberMeaningCorrect = correctCount
                }
            }
            binding.rcvLesson.adapter?.notifyItemChanged(selectedPosition)
            // Unlocking needs exactly 20 correct and a following lesson: with 10 lessons and
            // position 3, the lesson at position 4 is unlocked; at position 9 nothing is.
            if (correctCount == 20 && selectedPosition + 1 < lessons.size) {
                if (sentenceMode) {
                    lessons[selectedPosition + 1].status_sentence_unlock = 1
                } else {
                    lessons[selectedPosition + 1].statusMeaningUnlock = 1
                }
                // The first argument is 1 in sentence mode and 0 in meaning mode, matching the
                // field just set in memory.
                presenter.setUnlockStatus(if (sentenceMode) 1 else 0, lessons[selectedPosition + 1].id)
                binding.rcvLesson.adapter?.notifyItemChanged(selectedPosition + 1)
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared count so the next screen that reads it does not see this session's
        // result.
        IntentConstants.correctCount = 0
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun configureLevel() {
        val levelId = intent.getIntExtra(IntentConstants.LEVEL_ID, 0)
        sentenceMode = intent.getBooleanExtra(IntentConstants.SENTENCE_MODE, false)
        val mode = if (sentenceMode) "Sentence" else "Meaning"
        // Order argument passed to the presenter: descending in sentence mode, ascending in
        // meaning mode.
        val sort = if (sentenceMode) "DESC" else "ASC"
        // Ids 0, 1 and 2 match the three bands the practice fragments send; any other id loads
        // nothing and leaves the title unset.
        when (levelId) {
            0 -> {
                presenter.loadLessons("A1", "A2", sort)
                binding.toolbar.tvTitle.text = "$mode A1-A2"
            }
            1 -> {
                presenter.loadLessons("B1", "B2", sort)
                binding.toolbar.tvTitle.text = "$mode B1-B2"
            }
            2 -> {
                presenter.loadLessons("C1", "C2", sort)
                binding.toolbar.tvTitle.text = "$mode C1-C2"
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLessonsLoaded(arrLesson: ArrayList<Lesson>) {
        lessons = arrLesson
        // The first load builds the adapter around the list; later loads only signal a full data
        // change to the existing adapter.
        if (adapter == null) {
            adapter = LessonCardAdapter(sentenceMode, lessons, this)
            binding.rcvLesson.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onPositionChanged(position: Int) {
        super.onPositionChanged(position)
    }

    override fun onLessonClicked(position: Int) {
        IntentConstants.correctCount = 0
        // Remembered so onResume updates this card when the test returns.
        selectedPosition = position
        val lesson = lessons[position]
        // Meaning mode opens the meaning test and sentence mode the sentence test; both receive
        // the lesson and its position as extras.
        if (!sentenceMode) {
            startActivity(
                Intent(this, TestMeaningActivity::class.java)
                    .putExtra(IntentConstants.LESSON, lesson)
                    .putExtra(IntentConstants.POSITION, position)
            )
        } else {
            startActivity(
                Intent(this, TestSentenceActivity::class.java)
                    .putExtra(IntentConstants.LESSON, lesson)
                    .putExtra(IntentConstants.POSITION, position)
            )
        }
    }

    override fun isTransparentStatusBar(): Boolean = true
}
