/*
 * Binds each lesson to a grid card showing its 1-based test name, its best score over the question
 * count for the current mode, a lock or unlock icon and a question count label. The mode flag
 * fixed at construction decides whether meaning or sentence fields are read. A tap forwards the
 * card's current adapter position to the listener, which in LessonActivity opens the test.
 */
package oxford3000.vocabulary.function.practice

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.text.MessageFormat
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.model.Lesson

class LessonCardAdapter(
    private val sentenceMode: Boolean,
    private val lessons: ArrayList<Lesson>,
    private val listener: ExampleActionListener
) : RecyclerView.Adapter<LessonCardAdapter.LessonCardViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used to load
     * the question count string.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonCardViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_lesson_card, parent, false)
        return LessonCardViewHolder(itemView)
    }

    override fun getItemCount(): Int = lessons.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LessonCardViewHolder, position: Int) {
        val lesson = lessons[position]
        // Position 0 shows as Test 1.
        holder.testNameView.text = "Test ${position + 1}"
        if (!sentenceMode) {
            // Best score over total, for example 12/25 for 12 correct out of 25 questions.
            holder.resultView.text = "${lesson.numberMeaningCorrect}/${lesson.numberQuestion}"
            // The lock icon follows the lesson's unlock status: zero shows locked, anything else
            // unlocked.
            if (lesson.statusMeaningUnlock == 0) {
                holder.statusImage.setImageResource(R.drawable.ic_lock_outline)
                holder.statusImage.setBackgroundResource(R.drawable.bg_round_lock)
            } else {
                holder.statusImage.setImageResource(R.drawable.ic_lock_open)
                holder.statusImage.setBackgroundResource(R.drawable.bg_round_unlock)
            }
        } else {
            // Sentence mode reads the sentence score and unlock fields with the same
            // locked-on-zero rule.
            holder.resultView.text = "${lesson.number_sentence_correct}/${lesson.numberQuestion}"
            if (lesson.status_sentence_unlock == 0) {
                holder.statusImage.setImageResource(R.drawable.ic_lock_outline)
                holder.statusImage.setBackgroundResource(R.drawable.bg_round_lock)
            } else {
                holder.statusImage.setImageResource(R.drawable.ic_lock_open)
                holder.statusImage.setBackgroundResource(R.drawable.bg_round_unlock)
            }
        }
        // MessageFormat fills the string resource with the question count as its argument.
        holder.questionCountView.text = MessageFormat.format(context.getString(R.string.label_number_questions_test), lesson.numberQuestion)
        // Reads adapterPosition at tap time instead of capturing position, so a card that has
        // moved still reports where it is now.
        holder.itemView.setOnClickListener { listener.onLessonClicked(holder.adapterPosition) }
    }

    /**
     * Looks up the four views once per inflated card, so binding only sets their content.
     */
    class LessonCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testNameView: CustomTextView = itemView.findViewById(R.id.tv_test_name)
        val resultView: CustomTextView = itemView.findViewById(R.id.tv_result)
        val statusImage: ImageView = itemView.findViewById(R.id.img_status)
        val questionCountView: CustomTextView = itemView.findViewById(R.id.tv_number_question)
    }
}
