package oxford3000.vocabulary.translate

import oxford3000.vocabulary.model.Translation

/**
 * What TranslatePresenter reports: the translation of text, or the error.
 */
interface TranslateView {
    fun onTranslated(text: String, translation: Translation)

    fun onError(t: Throwable)
}
