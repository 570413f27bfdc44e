package oxford3000.vocabulary.common.utils

import android.content.Context
import android.content.SharedPreferences
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.model.Language

/**
 * The app's settings, one shared instance over Android SharedPreferences. initialize must run
 * before any read; BaseActivity and BaseFragment do it in onCreate.
 */
class SharePreference private constructor() {
    private lateinit var preferences: SharedPreferences
    private lateinit var appContext: Context

    companion object {
        val instance = SharePreference()
        private const val NAME = "oxford_vocabulary_settings"
    }

    fun initialize(context: Context): SharePreference {
        appContext = context.applicationContext
        preferences = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        return this
    }

    fun isPremium(): Boolean = preferences.getBoolean("premium", false)

    fun savePremium() = preferences.edit().putBoolean("premium", true).apply()

    /**
     * The consent answer is what decides personalized ads, so both read one stored value.
     */
    fun setConsentGranted(granted: Boolean) = preferences.edit().putBoolean("consent", granted).apply()

    fun isPersonalizedAds(): Boolean = preferences.getBoolean("consent", false)

    fun isDart(): Boolean = preferences.getBoolean("dark_mode", false)

    fun setDart(dark: Boolean) = preferences.edit().putBoolean("dark_mode", dark).apply()

    fun isSound(): Boolean = preferences.getBoolean("sound", false)

    fun setSound(sound: Boolean) = preferences.edit().putBoolean("sound", sound).apply()

    /**
     * True for the UK voice, false for the US voice.
     */
    fun isLangSpeak(): Boolean = preferences.getBoolean("voice_uk", true)

    fun setLangSpeak(uk: Boolean) = preferences.edit().putBoolean("voice_uk", uk).apply()

    /**
     * Hours between reminders; 0 means reminders are off.
     */
    fun getPushTime(): Int = preferences.getInt("push_time", 0)

    fun setPushTime(hours: Int) = preferences.edit().putInt("push_time", hours).apply()

    /**
     * The translation target, stored as its "code|name|description" entry of R.array.languages;
     * the first entry until one is chosen.
     */
    fun getLanguage(): Language {
        val entry = preferences.getString("language", null)
            ?: appContext.resources.getStringArray(R.array.languages)[0]
        val parts = entry.split("|")
        return Language(code = parts[0], name = parts[1], description = parts[2])
    }

    fun setLanguage(language: Language) = preferences.edit()
        .putString("language", "${language.code}|${language.name}|${language.description}").apply()

    /**
     * The _id, in the getWordLevel() table, of the word that the daily word screen and the
     * reminders show next.
     */
    fun getDailyWordId(): Int = preferences.getInt("daily_word_id", 1)

    fun moveToNextDailyWord() = preferences.edit().putInt("daily_word_id", getDailyWordId() + 1).apply()

    fun getWordLevel(): String = preferences.getString("daily_word_level", VocabularyDatabase.tableA1)!!

    fun hasOpenedBefore(): Boolean = preferences.getBoolean("opened_before", false)

    fun markOpened() = preferences.edit().putBoolean("opened_before", true).apply()
}
