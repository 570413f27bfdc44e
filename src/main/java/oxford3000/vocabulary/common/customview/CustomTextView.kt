/*
 * Adds nothing to AppCompatTextView; the JvmOverloads constructor lets XML inflation use it, with
 * the platform text view style by default.
 */
package oxford3000.vocabulary.common.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
