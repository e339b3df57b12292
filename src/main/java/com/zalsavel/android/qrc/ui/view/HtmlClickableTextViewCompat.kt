/*
 * Vertical layout that shows a spanned text with clickable links. Below Android R with touch
 * exploration on, setSpannableHtml splits the text around its ClickableSpans. With two or more
 * links, it puts each piece in its own TextView so each link gets focus on its own. Every TextView
 * comes from createTextView, so setTextAppearance only affects text set after it is called.
 */
package com.zalsavel.android.qrc.ui.view

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.UpdateAppearance
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.TextView
import compat.ContextServices
import kotlin.jvm.JvmOverloads

class HtmlClickableTextViewCompat @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs, defaultAppearance, defaultAppearance) {

  /**
   * Style resource applied to TextViews created from now on; null leaves each TextView's default
   * style.
   */
  @JvmField
  var textAppearance: Int? = null

  init {
    orientation = VERTICAL
  }

  fun createTextView(): TextView =
    TextView(context).apply {
      movementMethod = LinkMovementMethod.getInstance()
      // Inside apply, this resolves to TextView's own setTextAppearance, not this layout's.
      textAppearance?.also { setTextAppearance(it) }
    }

  fun setSpannableHtml(spannable: Spannable) {
    // Clears the views from any earlier call so texts do not stack up.
    removeAllViews()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
      ContextServices.ServiceLookup.getSystemService(context, AccessibilityManager::class.java)
        ?.let { it.isEnabled && it.isTouchExplorationEnabled } == true
    ) {
      // With touch exploration on, the text is split into one view per segment
      val spans = mutableListOf<Segment>()

      val linkSpans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
      var previousSpanEnd = 0
      // Example: "Tap here or there." with links on "here" and "there" gives segments "Tap ",
      // "here", " or " and "there", and the trailing step adds ".".
      for (span in linkSpans) {
        val spanStart = spannable.getSpanStart(span)
        val spanEnd = spannable.getSpanEnd(span)
        // Text before a link keeps only the part up to its first newline, so "Intro\nSee " before
        // a link becomes "Intro"; the trailing segment is not cut.
        spans.add(Segment.TextSegment(spannable.subSequence(previousSpanEnd, spanStart).toString().let {
          val newlineIndex = it.indexOf("\n")
          if (newlineIndex != -1) {
            it.substring(0, newlineIndex)
          } else {
            it
          }
        }))
        spans.add(Segment.LinkSegment(spannable.subSequence(spanStart, spanEnd).toString(), LinkSpan(span)))
        previousSpanEnd = spanEnd
      }

      spans.add(Segment.TextSegment(spannable.subSequence(previousSpanEnd, spannable.length).toString()))

      // Despite its name, this is the list of link segments, and its size picks the layout.
      val linkCount = spans.filterIsInstance<Segment.LinkSegment>()
      if (linkCount.isEmpty()) {
        // no link, just display the text
        addView(createTextView().apply {
          text = spannable
        })
      } else if (linkCount.size == 1) {
        // single link, just set the click listener on the TextView and render the spannable as-is
        addView(createTextView().apply {
          text = spannable
          // With one link, a tap anywhere on the view runs that link's onClick.
          setOnClickListener {
            (linkCount[0].linkSpan.delegate as? ClickableSpan)?.onClick(it)
          }
        })
      } else {
        spans.forEach { span ->
          val textView = createTextView()
          when (span) {
            is Segment.LinkSegment -> {
              textView.setOnClickListener { (span.linkSpan.delegate as? ClickableSpan)?.onClick(it) }
              textView.text = SpannableStringBuilder(span.text).apply {
                setSpan(span.linkSpan.delegate, 0, span.text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
              }
            }
            is Segment.TextSegment -> {
              textView.text = span.text
              // The screen reader skips blank gaps between links.
              if (span.text.isBlank()) {
                textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
              }
            }
          }
          addView(textView)
        }
      }
    } else {
      addView(createTextView().apply {
        text = spannable
      })
    }
  }

  fun setTextAppearance(resId: Int) {
    textAppearance = resId
  }

  sealed class Segment {
    class LinkSegment(val text: String, val linkSpan: LinkSpan) : Segment()
    class TextSegment(val text: String) : Segment()
  }

  class LinkSpan(val delegate: ClickableSpan) : CharacterStyle(), UpdateAppearance {
    /**
     * Forwards drawing to the wrapped ClickableSpan so its link styling applies.
     */
    override fun updateDrawState(span: TextPaint) {
      delegate.updateDrawState(span)
    }
  }

  companion object {
    const val defaultAppearance = 0
  }
}
