package com.zalsavel.payments.android.ui.custom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * This view's accessibility event text will contain the content descriptions or text content of the views
 * specified by the *constraint_referenced_ids* XML attribute.
 *
 * The referenced views and their descendants will be hidden from AccessibilityServices.
 *
 *
 * Example
 * ```xml
 *     <com.zalsavel.payments.android.ui.custom.ConstraintLayoutAccessibilityHelper
 *         app:constraint_referenced_ids="toolbarReturnButton,toolbarTitle"
 *         />
 * ```
 *
 * Add this as a direct child of any ConstraintLayout you want accessible with AccessibilityServices.
 */
class ConstraintLayoutAccessibilityHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintHelper(context, attrs) {
    /**
     * Marks this helper as a single focusable node so screen readers can read the referenced views
     * as one.
     */
    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Screen reader focus exists only from API 28; older versions fall back to plain focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            screenReaderFocusable = true
        } else {
            isFocusable = true
        }
    }

    override fun m(layout: ConstraintLayout) {
        super.m(layout)
        // Reapplies the referenced ids before the loop, so it sees the current list.
        if (e != null) {
            setIds(e)
        }

        // Each referenced view is hidden from accessibility services so its content is read only
        // through this helper.
        for (id in super.a) {
            val view = layout.getViewById(id)
            view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            if (view is ViewGroup) {
                view.children.forEach { hideChildrenFromAccessibility(it) }
            }
        }
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)
        // Nothing is added unless the parent is a ConstraintLayout, since ids are resolved through
        // it.
        val layout = this.parent as? ConstraintLayout ?: return
        // start from an empty text list
        event.text.clear()

        // traverse all referenced ids
        for (reference in super.a) {
            // an id of 0 means there is no more to do here
            if (reference == 0) {
                // This returns from the whole method, so references after a zero are never read.
                return
            }

            // collect the current view
            val view = layout.getViewById(reference)
            when {
                // A content description takes the place of the view's own event text.
                view?.contentDescription != null -> event.text.add(view.contentDescription)
                else -> view?.onPopulateAccessibilityEvent(event)
            }

            // if this view was a view group drill down
            if (view?.visibility == View.VISIBLE) {
                // Only visible views are walked for descendant text; hidden ones add nothing more.
                collectVisibleText(view, event)
            }
        }
    }

    companion object {
        /**
         * Sets the view and all its descendants as not important for accessibility.
         */
        private fun hideChildrenFromAccessibility(view: View) {
            // Used on descendants so nested views are not read a second time on their own.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    hideChildrenFromAccessibility(view.getChildAt(i))
                }
            }
        }

        /**
         * Fetches all text and content descriptions from the visible descendants of a group view.
         */
        private fun collectVisibleText(view: View, event: AccessibilityEvent) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)

                    if (child.visibility == View.VISIBLE) {
                        when {
                            // Groups are always recursed into, so a group's own content
                            // description is never added.
                            child is ViewGroup -> collectVisibleText(child, event)
                            child.contentDescription != null -> event.text.add(child.contentDescription)
                            else -> child.onPopulateAccessibilityEvent(event)
                        }
                    }
                }
            }
        }
    }
}
