/*
 * Builds the picker's `Log` under the tag "ReaderModelPicker". It serves as the lazy initialiser
 * of `logger`.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.util.Log

internal object ReaderModelPickerLogger : () -> Log {
    override fun invoke(): Log = Log.create("ReaderModelPicker")
}
