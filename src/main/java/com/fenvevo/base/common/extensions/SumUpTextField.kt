/*
 * Hides the soft keyboard for this field's window through the system InputMethodManager; if that
 * lookup returns null, nothing happens.
 */
package com.fenvevo.base.common.extensions

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.fenvevo.designlib.circuitui.components.SumUpTextField

fun SumUpTextField.hideKeyboard() {
    val input = ContextCompat.getSystemService(
            context,
            InputMethodManager::class.java
    )

    // TODO: handle potential null case better.
    input?.hideSoftInputFromWindow(windowToken, 0)
}
