/*
 * Holds a question text with four options; options default to empty strings, and answer and
 * userChoose both default to -1.
 */
package oxford3000.vocabulary.model

data class Question(
    var question: String
    , var option1: String = ""
    , var option2: String = ""
    , var option3: String = ""
    , var option4: String = ""
    , var answer: Int = -1
    , var userChoose: Int = -1
)
