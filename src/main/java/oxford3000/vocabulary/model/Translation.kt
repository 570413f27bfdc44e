/*
 * Wraps a single translated string as a read-only value.
 */
package oxford3000.vocabulary.model

data class Translation(
    val translatedText: String
    )
