/*
 * Gives every language row 8 dp of side padding and 4 dp above and below, so adjacent rows end up
 * 8 dp apart.
 */
package oxford3000.vocabulary.translate

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of the language list apart.
 */
class LanguageItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * dp to px: a density of 2.0 gives 16 px, and a null context falls back to density 1, which
     * gives 8 px.
     */
    private val space = ((context?.resources?.displayMetrics?.density ?: 1f) * 8).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space / 2, space, space / 2)
    }
}
