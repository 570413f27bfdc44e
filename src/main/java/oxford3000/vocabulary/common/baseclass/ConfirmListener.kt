/*
 * A single callback that a confirmation prompt calls once the user confirms.
 */
package oxford3000.vocabulary.common.baseclass

interface ConfirmListener {
    fun onConfirm()
}
