/*
 * MeaningTestPresenter delivers lessons, words and options through these callbacks; each callback
 * does nothing by default, so a screen overrides only what it loads.
 */
package view

import oxford3000.vocabulary.model.Lesson
import oxford3000.vocabulary.model.Option
import oxford3000.vocabulary.model.OxfordWordEntity

interface TestView {
    fun onLessonsLoaded(arrLesson: ArrayList<Lesson>) {}

    fun onWordsLoaded(arrQuestion: ArrayList<OxfordWordEntity>) {}

    fun onOptionsLoaded(arrOption: ArrayList<Option>) {}
}
