/*
 * When the fade-out of the fragment's front animation view ends, clears the fragment's animations,
 * restores the view's opacity and shows and starts the fragment's progress drawable.
 */
package com.zalsavel.payments.android.ui.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FrontAnimationEndListener(private val fragment: PresentCardFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        with(fragment) {
            clearAnimations()
            frontAnimationView.alpha = 1f
            frontAnimationView.setImageDrawable(progressDrawable)
            progressDrawable?.start()
        }
    }
}
