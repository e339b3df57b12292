package com.zalsavel.android.qrc.ui.activation

/**
 * Compares by reference, so an equal but distinct listener set later is kept.
 */
class ActivationPagerViewClearListener(
    private val view: ActivationPagerView,
    private val block: ActivationPagerView.ActivationPagerListener
) : () -> Unit {

    // Clears the listener only if it has not been replaced in the meantime.
    override fun invoke() {
        if (view.listener === block) {
            view.listener = null
        }
    }
}
