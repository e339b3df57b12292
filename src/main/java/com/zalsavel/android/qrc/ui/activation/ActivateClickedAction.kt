/*
 * Function object that calls activate() on the given fragment when invoked.
 */
package com.zalsavel.android.qrc.ui.activation

internal class ActivateClickedAction(private val fragment: ActivationFragment) : () -> Unit {
    override fun invoke() = fragment.activate()
}
