package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.galvotor.kiosk.R

class EmailAddressInputDialogFragment : DialogFragment() {
  /**
   * The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   */
  interface EmailAddressInputDialogListener {
    fun onEmailAddressInputEntered(emailAddress: String)
    fun onEmailAddressInputCancelled() {}
  }

  // Use this instance of the interface to deliver action events
  private lateinit var listener: EmailAddressInputDialogListener

  /**
   * Set only when a valid address is accepted, so onDismiss can tell acceptance from cancel, back
   * press or outside tap.
   */
  private var success = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Verify that the host implements the callback interface
    try {
      // Instantiate the EmailAddressInputDialogListener so we can send events to the host
      listener = (targetFragment ?: context) as EmailAddressInputDialogListener
    } catch (e: ClassCastException) {
      // The host doesn't implement the interface, throw exception
      throw ClassCastException("$context must implement EmailAddressInputDialogListener")
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      // Use the Builder class for convenient dialog construction
      val builder = AlertDialog.Builder(it)
      // Get the layout inflater
      val inflater = it.layoutInflater

      // Inflate and set the layout for the dialog
      // Pass null as the parent view because its going in the dialog layout
      val view = inflater.inflate(R.layout.dialog_email_address_input, null)

      view.findViewById<EditText>(R.id.emailAddressInput).onFocusChangeListener = View.OnFocusChangeListener { _, b ->
        if (b) {
          // Posted so the keyboard request runs after the field is attached and focused.
          view.findViewById<EditText>(R.id.emailAddressInput).post {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view.findViewById(R.id.emailAddressInput), InputMethodManager.SHOW_IMPLICIT)
          }
        }
      }
      view.findViewById<EditText>(R.id.emailAddressInput).setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
          EditorInfo.IME_ACTION_DONE -> {
            handleInput()
            true
          }
          else -> false
        }
      }
      view.findViewById<EditText>(R.id.emailAddressInput).requestFocus()

      builder.setView(view)
      // The positive button's click handling is replaced in onResume so invalid input doesn't dismiss the dialog
      builder.setPositiveButton(R.string.dialog_email_address_action) { _, _ -> }
          .setNegativeButton(R.string.cancel, { _, _ ->
            dismiss()
          })
      // Create the AlertDialog object and return it
      builder.create()
    } ?: throw IllegalStateException("Activity cannot be null")
  }

  /**
   * Fires on every dismissal path; cancelled is reported only while success is still false.
   */
  override fun onDismiss(di: DialogInterface) {
    super.onDismiss(di)
    if (!success) {
      listener.onEmailAddressInputCancelled()
    }
  }

  override fun onResume() {
    // The button exists only once the dialog is shown, so the listener that keeps invalid input
    // from dismissing is installed here, not in onCreateDialog.
    val alertDialog: AlertDialog? = dialog as AlertDialog?
    if (alertDialog != null) {
      val okButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE)
      okButton.setOnClickListener {
        handleInput()
      }
    }
    // Clears the field each resume, so text typed before backgrounding is dropped.
    dialog?.findViewById<EditText>(R.id.emailAddressInput)?.text?.clear()
    super.onResume()
  }

  private fun handleInput() {
    // With no dialog this yields "null", which fails the pattern.
    val emailAddress = dialog?.findViewById<EditText>(R.id.emailAddressInput)?.text.toString()
    if (Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
      success = true
      // Dismiss runs before the callback, with success already set, so onDismiss does not also
      // report a cancel.
      dismiss()
      listener.onEmailAddressInputEntered(emailAddress)
    } else {
      dialog?.findViewById<TextView>(R.id.emailAddressInputErrorMessage)?.visibility = View.VISIBLE
    }
  }
}
