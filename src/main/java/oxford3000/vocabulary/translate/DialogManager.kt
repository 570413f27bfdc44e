package oxford3000.vocabulary.translate

import android.app.Dialog
import android.content.Context

class DialogManager {

    companion object {
        /**
         * Shared across the whole process. Any exception thrown by dismiss is only printed.
         */
        var dialog: Dialog? = null

        fun dismissDialog() {
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun setupContext(context: Context) {
        }

    }

}
