/*
 * EditText helpers for showing the soft keyboard, reading an Editable as a non-null string,
 * capping input length and placing the cursor after new text.
 */
package com.fenvevo.base.common.extensions

import android.text.Editable
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.EditText

import androidx.core.content.ContextCompat

fun EditText.showKeyboard() {
    // Posting defers the work until the view is attached, and focus is requested first so the
    // input method has a target.
    this.post {
        requestFocus()
        ContextCompat.getSystemService(
            context,
            InputMethodManager::class.java,
        )?.showSoftInput(this, SHOW_IMPLICIT)
    }
}

val Editable?.text: String
    get() = this?.toString().orEmpty()

fun EditText.maxLength(maxLength: Int) {
    require(maxLength >= 1) { "The maxLength parameter cannot be less than 1" }
    // This replaces every filter already set on the field.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.setTextAndSelectEnd(text: CharSequence) {
    setText(text)

    setSelection(text.length)
}
