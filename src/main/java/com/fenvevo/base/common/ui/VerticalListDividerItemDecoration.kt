/*
 * Adds vertical spacing around each RecyclerView item and draws a drawable divider beneath items,
 * on top of the item content. getItemOffsets reserves the space, and onDrawOver then places each
 * divider inside that space, optionally skipping the last adapter item.
 */
package com.fenvevo.base.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvevo.base.common.R as CommonResources

/**
 * Custom divider decoration used for RecyclerView.
 */
class VerticalListDividerItemDecoration(
    context: Context,
    private val startMargin: Int = 0,
    private val endMargin: Int = 0,
    private val verticalSpaceHeight: Int = 0,
    private val showDivider: Boolean = true,
    private val showLastDivider: Boolean = true,
) : RecyclerView.ItemDecoration() {

    // Do not keep a reference to the context
    private val divider: Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        CommonResources.drawable.vertical_list_divider_background,
        null,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Each item gets spacing above and below, so adjacent items sit twice verticalSpaceHeight
        // apart.
        outRect.top = verticalSpaceHeight
        outRect.bottom = verticalSpaceHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!showDivider) return

        val left = startMargin
        val right = parent.width - parent.paddingRight - endMargin

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val currentPosition = parent.getChildAdapterPosition(child)
            // With showLastDivider the comparison target is itemCount, which no position equals;
            // otherwise it is itemCount - 1, so with 10 items position 9 gets no divider.
            val lastDividerOffset = if (showLastDivider) 0 else -1

            // Children with no adapter position, such as ones being removed, are skipped.
            if (currentPosition < 0) continue
            if (currentPosition == (parent.layoutManager?.itemCount?.plus(lastDividerOffset) ?: 0)) continue

            val params = child
                .layoutParams as RecyclerView.LayoutParams

            // The divider starts verticalSpaceHeight below the child's bottom margin, which is the
            // middle of the gap between two items.
            val top = child.bottom + params.bottomMargin + verticalSpaceHeight

            val bottom = top + divider!!.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
