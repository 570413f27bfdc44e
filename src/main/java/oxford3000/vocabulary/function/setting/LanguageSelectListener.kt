/*
 * Takes the dialog's chosen language, stores it on SettingFragment and in preferences, and then
 * redraws the flag; a null choice does nothing.
 */
package oxford3000.vocabulary.function.setting

import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.translate.LanguageSelectCallback

class LanguageSelectListener(private val fragment: SettingFragment) : LanguageSelectCallback {
    override fun onLanguageSelected(language: Language?) {
        if (language != null) {
            fragment.language = language
            fragment.sharedPreference.setLanguage(fragment.language)
            fragment.refreshLanguageFlag()
        }
    }
}
