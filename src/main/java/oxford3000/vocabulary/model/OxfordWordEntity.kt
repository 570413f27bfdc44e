/*
 * Holds one word record with its level, part of speech, audio, meaning, nine example fields and an
 * integer learned flag.
 */
package oxford3000.vocabulary.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java object serialization.
 */
data class OxfordWordEntity(
    var _id: Int,
    var word: String,
    var languageLevel: String,
    var part_of_speech: String,
    var audio: String,
    var meaning: String,
    var example_1: String,
    var example_2: String,
    var example_3: String,
    var example_4: String,
    var example_5: String,
    var example_6: String,
    var example_7: String,
    var example_8: String,
    var example_9: String,
    var isLearned: Int
) : Serializable
