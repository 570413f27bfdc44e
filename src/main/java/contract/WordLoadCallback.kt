/*
 * Receives a single loaded word entity, and that entity may be null.
 */
package contract

import oxford3000.vocabulary.model.OxfordWordEntity

interface WordLoadCallback {
    fun onWordLoaded(entity: OxfordWordEntity?)
}
