/*
 * Keeps one app-wide loading dialog in a field held by the companion object. Before it builds a
 * new dialog, showDialog closes any dialog that is still referenced. The new dialog has no title,
 * cannot be cancelled and has a transparent window, so only dismissDialog closes it.
 */
package oxford3000.vocabulary.translate

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.ui.binding.DialogLoadingBinding

class DialogManager {

    companion object {
        /**
         * Shared by every caller; after dismissal it still points at the last dialog, because
         * dismissDialog does not clear it.
         */
        var dialog: Dialog? = null

        fun dismissDialog() {
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                // Any exception from dismiss is printed and swallowed, so callers never see it.
                e.printStackTrace()
            }
        }

        /**
         * Shows the loading dialog over context until dismissDialog; one shows at a time.
         */
        fun showDialog(context: Context) {
            dismissDialog()
            dialog = Dialog(context).apply {
                // The title feature must be requested before setContentView below, or Android
                // throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
                show()
            }
        }

    }

}
