/*
 * Adds nothing to AppCompatButton; the JvmOverloads constructor lets layouts inflate it, with the
 * platform button style by default.
 */
package oxford3000.vocabulary.common.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
