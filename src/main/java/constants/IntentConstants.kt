package constants

/**
 * Intent extra keys shared by the screens, the notification channel, and the score of the test
 * that ran last (written by the tests, read by LessonActivity).
 */
object IntentConstants {
    const val LEVEL_ID = "LEVEL_ID"
    const val SENTENCE_MODE = "SENTENCE_MODE"
    const val LESSON = "LESSON"
    const val POSITION = "POSITION"

    var correctCount = 0

    val extraKeys = ExtraKeys

    object ExtraKeys {
        const val tableKey = "TABLE"
    }

    fun getChannelId(): String = "oxford_word_channel"

    fun getChannelName(): String = "Oxford Word"
}
