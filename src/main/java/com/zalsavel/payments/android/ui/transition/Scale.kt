/*
 * Animates a view's scaleX and scaleY together between a start scale and an end scale. A scale
 * field left at -1 means the view's own current scale at capture time is used; any other value is
 * applied to both axes. The capture methods store the two axes in the values map under fixed keys.
 * createAnimator reads them back, builds missing end values itself, and returns null when nothing
 * changes.
 */
package com.zalsavel.payments.android.ui.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import co.galvotor.kiosk.R
import attrs.TransitionAttrs
import listeners.ScaleXEndListener
import listeners.ScaleYEndListener
import v1.f0_2
import v1.m0_2

class Scale : f0_2 {
  @JvmField
  var startScale: Float = -1.0f
  @JvmField
  var endScale: Float = -1.0f

  constructor() : super()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, TransitionAttrs.scale)
    try {
      // Attribute index 1 feeds the start scale and index 0 feeds the end scale; absent attributes
      // keep the -1 sentinel.
      startScale = array.getFloat(1, -1.0f)
      endScale = array.getFloat(0, -1.0f)
    } finally {
      array.recycle()
    }
  }

  override fun captureStartValues(transitionValues: m0_2) {
    transitionValues.a["zalsavel:transition:scale:x"] =
      if (startScale == -1.0f) transitionValues.b.scaleX else startScale
    transitionValues.a["zalsavel:transition:scale:y"] =
      if (startScale == -1.0f) transitionValues.b.scaleY else startScale
  }

  override fun captureEndValues(transitionValues: m0_2) {
    transitionValues.a["zalsavel:transition:scale:x"] =
      if (endScale == -1.0f) transitionValues.b.scaleX else endScale
    transitionValues.a["zalsavel:transition:scale:y"] =
      if (endScale == -1.0f) transitionValues.b.scaleY else endScale
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: m0_2?,
    endValues: m0_2?
  ): Animator? {
    startValues ?: return null
    val startScaleX = startValues.a?.get("zalsavel:transition:scale:x") as Float? ?: return null
    val startScaleY = startValues.a?.get("zalsavel:transition:scale:y") as Float? ?: return null
    // When no end values were captured, fresh values are made for the start view and run through
    // captureEndValues. For example, endScale -1 with the view at 1.0 gives an end of 1.0 on both
    // axes.
    val realEndValues = endValues ?: m0_2(startValues.b).apply(::captureEndValues)
    val endScaleX = realEndValues.a?.get("zalsavel:transition:scale:x") as Float? ?: return null
    val endScaleY = realEndValues.a?.get("zalsavel:transition:scale:y") as Float? ?: return null
    val view = startValues.b

    // Example: startScale 0.5, endScale -1, view at scale 1 animates 0.5 to 1 on both axes. When
    // both axes already match, no animator is built and no tags are written.
    if (startScaleX != endScaleX || startScaleY != endScaleY) {
      // The view's current scale is stored in tags before the view is forced to the start scale,
      // so the pre-animation values stay readable from the view passed to the end listeners.
      view.setTag(R.id.scale_transition_saved_scale_x, view.scaleX)
      view.setTag(R.id.scale_transition_saved_scale_y, view.scaleY)
      view.scaleX = startScaleX
      view.scaleY = startScaleY

      return AnimatorSet().apply {
        playTogether(
          ObjectAnimator.ofFloat(view, "scaleX", startScaleX, endScaleX).apply {
            addListener(
              ScaleXEndListener(
                view
              )
            )
          },
          ObjectAnimator.ofFloat(view, "scaleY", startScaleY, endScaleY).apply {
            addListener(
              ScaleYEndListener(
                view
              )
            )
          }
        )
      }
    }
    return null
  }
}
