/*
 * Adapts a lazily loaded animated drawable into an Animatable tied to an ImageView. The drawable
 * is built on the first start, then placed into the view and started with a callback attached.
 */
package com.zalsavel.payments.android.ui.util

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import callbacks.AnimatedDrawableCallback
import w1.c_2

class RepeatableAnimatedVectorDrawable(
  @JvmField val imageView: ImageView,
  @DrawableRes @JvmField val drawableResId: Int
) : Animatable {
  @JvmField
  val drawableLazy: Lazy<c_2?> = lazy {
    c_2.a(imageView.context, drawableResId)
  }

  override fun isRunning(): Boolean {
    // Checking before any start must not trigger the load, so an unloaded drawable reports not
    // running.
    if (!drawableLazy.isInitialized()) {
      return false
    }

    return drawableLazy.value?.isRunning ?: return false
  }

  override fun start() {
    // If loading yields null, the view's drawable is cleared and nothing starts.
    imageView.setImageDrawable(drawableLazy.value)
    drawableLazy.value?.run {
      if (isRunning) {
        // Already running
      } else {
        b(AnimatedDrawableCallback(imageView, this))
        start()
      }
    }
  }

  override fun stop() {
    // Calling stop before any start does nothing rather than loading the drawable; when stopping,
    // callbacks are cleared first.
    if (drawableLazy.isInitialized()) {
      drawableLazy.value?.run {
        clearAnimationCallbacks()
        stop()
      }
    }
  }
}
