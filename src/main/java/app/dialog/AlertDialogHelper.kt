package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taltator.flyinggps.vts.R

/**
 * The app's message dialogs: one with an action button, one with a positive and a negative button.
 * The one class the code names app.dialog.AlertDialogHelper, dialog.AlertDialogHelper, dialogs.AlertDialogHelper and
 * app.dialog.DialogUtil. Java reaches it through AlertDialogHelper.INSTANCE.
 */
object AlertDialogHelper {

    /** Told when the button of a one-button dialog is pressed. */
    interface AlertDialogCallback {
        fun onConfirm()
    }

    /** Told which button of a two-button dialog is pressed. */
    interface DialogListener {
        fun onPositive()
        fun onNegative()
    }

    /** A dialog with [title], [message] and one button, [buttonText], which closes it and tells [callback]. */
    fun showDialog(
        context: Context,
        title: String?,
        message: CharSequence?,
        buttonText: String?,
        isCancelable: Boolean,
        callback: AlertDialogCallback
    ) {
        AlertDialog.Builder(context, R.style.AlerDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(buttonText) { dialog, _ ->
                dialog.dismiss()
                callback.onConfirm()
            }
            .show()
    }

    /** A dialog with [title], [message] and two buttons; either closes it and tells [listener]. */
    fun show(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        isCancelable: Boolean,
        listener: DialogListener
    ) {
        AlertDialog.Builder(context, R.style.AlerDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                listener.onPositive()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                listener.onNegative()
            }
            .show()
    }
}
