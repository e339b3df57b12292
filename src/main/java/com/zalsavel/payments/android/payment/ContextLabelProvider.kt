/*
 * Reads a label through the LabelSource singleton for the held Android context and returns the
 * label's value on each invocation.
 */
package com.zalsavel.payments.android.payment

import android.content.Context

import label.LabelSource

import lib.android.paypal.com.magnessdk.InvalidInputException

internal class ContextLabelProvider(private val context: Context) : Function0<String> {
    override fun invoke(): String {
        val source = LabelSource.getInstance()
        val result = try {
            source.read(context)
        } catch (e: InvalidInputException) {
            null
        }
        return result!!.value
    }
}
