/*
 * Runs one translation at a time through TranslateHelper and reports the result to a
 * TranslateView.
 */
package oxford3000.vocabulary.translate

import oxford3000.vocabulary.common.helper.TranslateHelper
import oxford3000.vocabulary.model.Translation

class TranslatePresenter constructor(var translateView: TranslateView) {
    var translating = false

    fun translate(text: String, source: String, target: String) {
        // A call made while another translation is in flight is dropped, not queued.
        if (translating) {
            return
        }
        translating = true
        // Newlines become <br> before sending, so "a\nb" goes out as "a<br>b"; onTranslated still
        // receives the original text.
        val helper = TranslateHelper(source, target, text.replace("\n", "<br>"))
        helper.translate(object : TranslateHelper.TranslateCallback {
            override fun onSuccess(translatedText: String) {
                // Both outcomes clear translating before notifying the view, so the view can start
                // the next call right away.
                translating = false
                translateView.onTranslated(text, Translation(translatedText))
            }

            override fun onFailure(errorText: String) {
                translating = false
                translateView.onError(Throwable())
            }
        })
    }
}
