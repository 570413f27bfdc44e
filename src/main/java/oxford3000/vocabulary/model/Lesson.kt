package oxford3000.vocabulary.model

import java.io.Serializable

/**
 * One row of lesson_test. It travels to the tests as an intent extra, hence Serializable; the
 * test asks numberQuestion words of its level starting at offset.
 */
data class Lesson(
    var id: Int,
    var level_lesson: String,
    var status_sentence_unlock: Int,
    var statusMeaningUnlock: Int,
    var statusGrammarUnlock: Int,
    var statusSentenceCompleted: Int,
    var number_sentence_correct: Int,
    var numberMeaningCorrect: Int,
    var numberQuestion: Int,
    var offset: Int
) : Serializable
