package oxford3000.vocabulary.translate

import oxford3000.vocabulary.model.Language

/**
 * What LangDialogFragment reports to its opener: the chosen language, or null when it closed
 * without a choice.
 */
interface LanguageSelectCallback {
    fun onLanguageSelected(language: Language?)
}
