/*
 * Receives the words that SearchPresenter found for a query.
 */
package view

import oxford3000.vocabulary.model.OxfordWordEntity

interface SearchView {
    fun showSearchResult(arrWord: ArrayList<OxfordWordEntity>)
}
