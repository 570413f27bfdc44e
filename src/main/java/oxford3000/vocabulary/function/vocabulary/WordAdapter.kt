/*
 * Shows a list of OxfordWordEntity rows in a RecyclerView, one item_word row each, with part of
 * speech, word and meaning. Each holder looks up its three text views once, when it is created.
 * Binding fills those views from the entry at the given position, and a tap on the row reports
 * that position to the ExampleActionListener. The adapter reads arrWord directly, so whoever
 * changes that list must call the RecyclerView notify methods afterwards.
 */
package oxford3000.vocabulary.function.vocabulary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.ExampleActionListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.model.OxfordWordEntity

class WordAdapter(private val arrWord: ArrayList<OxfordWordEntity>, private val listener: ExampleActionListener) : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {


    class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var partOfSpeechView: CustomTextView = itemView.findViewById(R.id.tv_part_of_speech)
        var wordView: CustomTextView = itemView.findViewById(R.id.tv_word)
        var meaningView: CustomTextView = itemView.findViewById(R.id.tv_meaning)

    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = arrWord[position]

        holder.partOfSpeechView.text = item.part_of_speech
        holder.meaningView.text = item.meaning
        holder.wordView.text = item.word

        holder.itemView.setOnClickListener {
            // The listener receives the index into arrWord that this row was bound with, not the
            // entity itself.
            listener.onItemClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params in the row's XML take effect.
        return WordViewHolder((LayoutInflater.from(parent.context).inflate(R.layout.item_word, parent, false)))
    }

    override fun getItemCount(): Int {
        return arrWord.size
    }
}
