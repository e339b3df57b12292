/*
 * Slides an appearing view vertically into place by a distance read from XML, animating
 * translationY from an offset position back to the translation captured at start.
 */
package com.zalsavel.payments.android.ui.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import co.galvotor.kiosk.R
import attrs.TransitionAttrs
import listeners.SlideInEndListener
import v1.f1_2
import v1.m0_2

class SlideIn : f1_2 {
  @JvmField
  var distance = 0f

  constructor() : super()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, TransitionAttrs.slideIn)
    try {
      distance = array.getDimension(0, 0f)
    } finally {
      array.recycle()
    }
  }


  override fun captureStartValues(transitionValues: m0_2) {
    super.captureStartValues(transitionValues)
    // Stored after the base capture so onAppear can use it as the resting position.
    transitionValues.a["zalsavel:transition:translation:value"] =
      transitionValues.b.translationY
  }

  override fun onAppear(
    sceneRoot: ViewGroup?,
    view: View?,
    startValues: m0_2?,
    endValues: m0_2?
  ): Animator? {
    // The local distance shadows the field and adds the captured translation, which counts as 0
    // when missing. For example, a field of 100 and a captured 20 give a start of 120 that
    // animates to 20.
    val endTranslationY = startValues?.a?.get("zalsavel:transition:translation:value") as Float? ?: 0f
    var distance = this.distance + endTranslationY

    // A configured distance of zero disables the slide entirely.
    if (this.distance == 0f || view == null) {
      return null
    }

    // The previous translationY is tagged before it is overwritten with the start offset.
    view.setTag(R.id.slide_transition_in_saved_transition_y, view.translationY)
    view.translationY = distance

    return ObjectAnimator.ofFloat(view, "translationY", distance, endTranslationY)
      .apply { addListener(SlideInEndListener(view)) }
  }
}
