package oxford3000.vocabulary.model

/**
 * An example sentence and its translation, empty until one arrives.
 */
data class ExampleTranslate(var example: String, var exampleTran: String = "")
