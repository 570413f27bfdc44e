/*
 * Binds the fragment's example list to numbered rows and shows a translation line only when
 * exampleTran is non-empty. Translate and speak taps report the row position back through
 * ExampleActionListener. The list is held by reference, so the fragment edits an entry in place
 * and calls notifyItemChanged to refresh that row.
 */
package oxford3000.vocabulary.function.dailyword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.model.ExampleTranslate

class ExampleAdapter(
    var examples: ArrayList<ExampleTranslate>,
    var listener: ExampleActionListener
) : RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_example_v2, parent, false)
        return ExampleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val example = examples[position]
        holder.exampleText.text = example.example

        // An empty string means not yet translated; the line is set to GONE so a recycled row does
        // not keep an earlier translation.
        if (example.exampleTran != "") {
            holder.translationText.visibility = View.VISIBLE
            holder.translationText.text = example.exampleTran
        } else {
            holder.translationText.visibility = View.GONE
        }

        // Positions start at zero, so the first row shows "Ex: 1".
        holder.numberText.text = "Ex: ${position + 1}"

        // The listener receives the position captured at bind time, which the fragment uses as an
        // index into its examples list.
        holder.translateButton.setOnClickListener {
            listener.onTranslateExample(position)
        }

        holder.speakButton.setOnClickListener {
            listener.onSpeakExample(position)
        }
    }

    override fun getItemCount(): Int = examples.size

    /**
     * Looks up the row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.tv_number)
        val exampleText: CustomTextView = itemView.findViewById(R.id.tv_example)
        val translationText: CustomTextView = itemView.findViewById(R.id.tv_example_translate)
        val translateButton: ImageView = itemView.findViewById(R.id.btn_translate)
        val speakButton: ImageView = itemView.findViewById(R.id.btn_speak_example)
    }
}
