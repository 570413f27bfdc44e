/*
 * Lets a screen be handed words to show, more words to append, and learned words.
 */
package contract

import oxford3000.vocabulary.model.OxfordWordEntity

interface VocabularyView {
    fun showWords(arrWords: ArrayList<OxfordWordEntity>)

    fun appendWords(arrWords: ArrayList<OxfordWordEntity>)

    fun showLearnedWords(arrWordLearned: ArrayList<OxfordWordEntity>)
}
