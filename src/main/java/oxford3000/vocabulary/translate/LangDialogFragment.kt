/*
 * Full-screen dialog that lets the user pick a translation language from a string-array resource.
 * onCreateView removes the title and paints the window black or white based on the isDart
 * preference. onViewCreated parses the languages and hands them to a LanguageAdapter. A row tap
 * comes back through onLanguageSelected, which saves the choice, tells the callback and closes the
 * dialog. If the view is torn down without a pick, the callback gets null instead.
 */
package oxford3000.vocabulary.translate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.model.Language

class LangDialogFragment : DialogFragment(), LanguageSelectListener {
    /**
     * Set once a language is picked, so onDestroyView does not also send null.
     */
    var selectionMade = false

    var listener: LanguageSelectCallback? = null

    var languages = ArrayList<Language>()

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists, to stretch that window over the
        // whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languageItems = resources.getStringArray(R.array.languages)
        for (item: String in languageItems) {
            // Each entry has the form code|name|description, so "xx|Name|Desc" gives code "xx"; an
            // entry with fewer than three parts throws IndexOutOfBoundsException here.
            val temp = item.split("|")
            languages.add(Language(code = temp[0], name = temp[1], description = temp[2]))
        }
        val rcvLang = view.findViewById<RecyclerView>(R.id.rcv_lang)
        rcvLang.addItemDecoration(LanguageItemDecoration(activity))
        rcvLang.setHasFixedSize(true)
        rcvLang.adapter = LanguageAdapter(
            requireActivity(), languages, this
        )
    }

    override fun onLanguageSelected(language: Language) {
        // The preference is written before the callback runs, so the callback can read the new
        // language back.
        SharePreference.instance.setLanguage(language)
        selectionMade = true
        listener?.onLanguageSelected(language)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must be requested before the inflated layout becomes the dialog's content, which the
        // window requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // setup themes
        if (SharePreference.instance.isDart()) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        } else {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        return inflater.inflate(R.layout.select_lang_dialog, container, false)
    }

    override fun onDestroyView() {
        if (!selectionMade) {
            listener?.onLanguageSelected(null)
        }
        super.onDestroyView()
    }
}
