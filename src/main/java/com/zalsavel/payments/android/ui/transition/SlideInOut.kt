/*
 * Wraps a slide transition so appearing and disappearing views can use separate gravities. Each
 * gravity is passed to a just before delegating to the base onAppear or onDisappear.
 */
package com.zalsavel.payments.android.ui.transition

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import attrs.TransitionAttrs
import v1.d0_2
import v1.m0_2

class SlideInOut : d0_2 {
  @JvmField
  var appearGravity: Int = Gravity.BOTTOM
  @JvmField
  var disappearGravity: Int = Gravity.BOTTOM

  constructor() : super()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, TransitionAttrs.slideInOut)
    try {
      // Missing attributes read as 0, which maps to START, so an instance built from XML does not
      // keep the BOTTOM defaults.
      appearGravity = toGravity(array.getInteger(0, 0))
      disappearGravity = toGravity(array.getInteger(1, 0))
    } finally {
      array.recycle()
    }
  }

  override fun onAppear(
    sceneRoot: ViewGroup?,
    view: View?,
    startValues: m0_2?,
    endValues: m0_2?
  ): Animator {
    a(appearGravity)
    return super.onAppear(sceneRoot, view, startValues, endValues)
  }

  override fun onDisappear(
    sceneRoot: ViewGroup?,
    view: View?,
    startValues: m0_2?,
    endValues: m0_2?
  ): Animator {
    a(disappearGravity)
    return super.onDisappear(sceneRoot, view, startValues, endValues)
  }

  companion object {
    @JvmStatic
    fun toGravity(value: Int): Int {
      // Maps attribute values 0 to 3 onto START, END, TOP and BOTTOM. Any other value throws
      // AssertionError, so an unknown value makes the XML constructor throw after the array is
      // recycled.
      return when (value) {
        0 -> Gravity.START
        1 -> Gravity.END
        2 -> Gravity.TOP
        3 -> Gravity.BOTTOM
        else -> throw AssertionError("Unknown value $value")
      }
    }
  }
}
