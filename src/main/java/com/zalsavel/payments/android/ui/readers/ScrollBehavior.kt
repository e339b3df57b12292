package com.zalsavel.payments.android.ui.readers

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * A [ScrollBehavior] disables the scrolling of the [AppBarLayout] unless the [LinearLayoutManager] displays
 * more than two items.
 *
 * @param recyclerView to verify if [AppBarLayout] should be scrolled
 */
class ScrollBehavior(private val recyclerView: RecyclerView) : AppBarLayout.Behavior() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Both checks must pass; a null layout manager or adapter counts as not scrollable, so the
        // app bar stays fixed until the list is set up.
        val isScrollable =
            recyclerView.layoutManager.isLinearLayoutManager && recyclerView.adapter.hasMoreThanTwoItems
        // Returning false refuses the nested scroll, so the app bar neither collapses nor expands
        // for this gesture.
        return if (isScrollable) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) else false
    }

    private val RecyclerView.LayoutManager?.isLinearLayoutManager
        get() = this?.let { this is LinearLayoutManager } ?: false

    // Scrolling is only allowed with more than two items in the list.
    private val RecyclerView.Adapter<*>?.hasMoreThanTwoItems
        get() = this?.itemCount?.let { it > 2 } ?: false
}
