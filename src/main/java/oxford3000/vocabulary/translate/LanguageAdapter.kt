/*
 * Lists Language entries as rows, each with a flag image and a name, and passes the tapped
 * Language to a LanguageSelectListener. Every bind looks up the flag drawable by a name built from
 * the language code. It also sets the name's text colour from the isDart preference, so the colour
 * follows the current theme whenever a row is bound.
 */
package oxford3000.vocabulary.translate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.model.Language

class LanguageAdapter(private val mContext: Context, private val arrLang: ArrayList<Language>, private val listener: LanguageSelectListener) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flagView: ImageView = itemView.findViewById(R.id.img_flag)

        var nameView: CustomTextView = itemView.findViewById(R.id.tv_lang_name)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lang, parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = arrLang[position]
        holder.nameView.text = item.name
        try {
            // For code "fr" this asks for the drawable named flag_fr; if the lookup fails, the
            // error is printed and the image is left as it was.
            holder.flagView.setImageDrawable(Utils.getDrawableByName(mContext, "flag_" + item.code))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.itemView.setOnClickListener {
            // Hands over the Language object itself, not its position.
            listener.onLanguageSelected(item)
        }

        // setup themes
        if (SharePreference.instance.isDart()) {
            // Chosen on every bind, so a recycled row gets the colour for the theme in force at
            // that moment.
            holder.nameView.setTextColor(Color.WHITE)
        } else {
            holder.nameView.setTextColor(Color.BLACK)
        }

    }

    override fun getItemCount(): Int {
        return arrLang.size
    }
}
