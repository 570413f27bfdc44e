/*
 * Groups a word with its part of speech, meaning and one example, all mutable.
 */
package oxford3000.vocabulary.model

data class Vocabulary(
    var partOfSpeech: String,
    var word: String,
    var meaning: String,
    var example: String
)
