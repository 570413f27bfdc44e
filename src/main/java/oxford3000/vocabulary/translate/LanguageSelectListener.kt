package oxford3000.vocabulary.translate

import oxford3000.vocabulary.model.Language

/**
 * A row of the language list was tapped (LanguageAdapter to LangDialogFragment).
 */
interface LanguageSelectListener {
    fun onLanguageSelected(language: Language)
}
