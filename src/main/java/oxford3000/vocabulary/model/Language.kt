package oxford3000.vocabulary.model

/**
 * A translation target: code is what the translation server takes, e.g. "vi".
 */
data class Language(val code: String, val name: String, val description: String)
