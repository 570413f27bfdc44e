/*
 * Binds a list of Question objects to QuestionAnswerBinding rows, one per question, and forwards
 * row taps to an OnQuestionClickListener by adapter position. The adapter keeps the caller's list
 * reference, so when a caller changes a question's userChoose, it must notify the adapter before
 * the highlight redraws.
 */
package oxford3000.vocabulary.function.practice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuestionAnswerBinding
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.model.Question

/**
 * The tests' question list: each row shows the question number and its four options, the
 * user's choice marked.
 */
class QuestionAdapter(
    private val questions: ArrayList<Question>,
    private val listener: OnQuestionClickListener
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    interface OnQuestionClickListener {
        fun onQuestionClick(position: Int)
    }

    class QuestionViewHolder(val binding: QuestionAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(QuestionAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        val options = listOf(holder.binding.tvOptionA, holder.binding.tvOptionB, holder.binding.tvOptionC, holder.binding.tvOptionD)
        val texts = listOf(question.option1, question.option2, question.option3, question.option4)
        holder.binding.tvQuestionNumber.text = "Question ${position + 1}"
        // Views and texts pair up by index 0 to 3 and are labelled A to D ('A' + 2 is 'C'). Only
        // the view whose index equals userChoose gets the selected background; each other view is
        // reset to the plain one, so a recycled row keeps no old highlight.
        options.forEachIndexed { index, view ->
            view.text = "${'A' + index}. ${texts[index]}"
            view.setBackgroundResource(if (question.userChoose == index) R.drawable.bg_option_select else R.drawable.bg_option)
        }
        // Reads adapterPosition at tap time rather than the bound position, so the reported index
        // follows rows that have moved since binding.
        holder.itemView.setOnClickListener { listener.onQuestionClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = questions.size
}
