/*
 * Turns each non-empty text change into an emission on the activity's PublishSubject and also
 * rebuilds the activity's adapter at once.
 */
package oxford3000.vocabulary.function.search

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.subjects.PublishSubject

class SearchTextWatcher(private val subject: PublishSubject<String>, private val activity: SearchActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the field emits nothing, so the last search stays in place.
        if (s!!.isEmpty()) {
            return
        }
        subject.onNext(s.toString())
        activity.setupAdapter()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
