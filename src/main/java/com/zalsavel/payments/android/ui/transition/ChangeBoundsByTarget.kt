/*
 * Lets a bounds-change transition take its start or end values from another view, found by
 * resource id in the subtrees of the transitioning view's ancestors, instead of from that view
 * itself. The XML constructor reads both ids. The capture methods use the found view's values when
 * an id is set and a match exists, and otherwise fall back to normal capture. createAnimator
 * supplies end values from the end target when none were captured.
 */
package com.zalsavel.payments.android.ui.transition

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import attrs.TransitionAttrs
import v1.e_2
import v1.m0_2

class ChangeBoundsByTarget : e_2 {
  @JvmField
  var startTargetId = View.NO_ID
  @JvmField
  var endTargetId = View.NO_ID

  constructor() : super()

  @SuppressLint("NewApi")
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, TransitionAttrs.changeBoundsByTarget)
    try {
      startTargetId = array.getResourceId(0, View.NO_ID)
      endTargetId = array.getResourceId(1, View.NO_ID)
    } finally {
      array.recycle()
    }
  }

  override fun captureStartValues(transitionValues: m0_2) {
    if (startTargetId != View.NO_ID) {
      val target = findTargetValues(startTargetId, transitionValues.b)
      // Values are captured on the found view, and its map entries are copied into the caller's
      // values, which stay attached to the original view. If the caller's map is null nothing is
      // copied, but the method still returns without capturing the original view.
      if (target != null) {
        captureValues(target)
        for ((key, value) in target.a) {
          if (transitionValues.a != null) {
            transitionValues.a!![key] = value
          }
        }
        return
      }
    }
    captureValues(transitionValues)
  }

  override fun captureEndValues(transitionValues: m0_2) {
    if (endTargetId != View.NO_ID) {
      val target = findTargetValues(endTargetId, transitionValues.b)
      if (target != null) {
        captureValues(target)
        for ((key, value) in target.a) {
          if (transitionValues.a != null) {
            transitionValues.a!![key] = value
          }
        }
        return
      }
    }
    captureValues(transitionValues)
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: m0_2?,
    endValues: m0_2?
  ): Animator? {
    // Check if we got endValues
    val realEndValues = endValues ?: let {
      // Try to find endValues for target given
      val endTarget = findTargetValues(endTargetId, startValues?.b) ?: return null
      // With no end values, the end target is captured and its b is then replaced by the start
      // values' b. The base animator therefore receives end bounds measured on the target but the
      // view from the start side. If no target is found, there is no animation.
      captureValues(endTarget)
      endTarget.b = startValues?.b
      endTarget
    }
    return super.createAnimator(sceneRoot, startValues, realEndValues)
  }

  companion object {
    // Walks up the view's ancestors and returns values for the first view found with the given id
    @JvmStatic
    fun findTargetValues(id: Int, view: View?): m0_2? {
      // The search starts at the parent and climbs. Each level's findViewById covers that
      // ancestor's whole subtree, so the nearest ancestor containing a match wins, and siblings
      // are checked before more distant relatives.
      var viewGroup: ViewGroup? = view?.parent as? ViewGroup

      while (viewGroup != null) {
        viewGroup.findViewById<View>(id)?.let {
          return m0_2(it)
        }

        viewGroup = viewGroup.parent as? ViewGroup
      }

      return null
    }
  }
}
