/*
 * Calls a load callback when a RecyclerView scrolled downward nears its end, using a position
 * check that depends on the layout manager type. Each trigger sets a flag that blocks further
 * calls until itemsLoaded clears it, so the owner must call itemsLoaded after every load finishes,
 * or no more loads fire.
 */
package com.fenvevo.base.common.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Use this OnScrollListener to enable endless scrolling in different types of RecyclerView list
 */
class LoadMoreListener(private val loadMoreThreshold: Int = 5, private val load: () -> Unit) : RecyclerView.OnScrollListener() {
    private var isLoading = false

    private fun shouldLoadMoreItems(currentItemCount: Int, visibleItemCount: Int, firstVisibleItemPosition: Int): Boolean {
        // Example with threshold 5: 20 items, 8 children and first visible position 7 give 12 <=
        // 12, so loading starts; first visible position 6 gives 12 <= 11, so it does not.
        return !isLoading && currentItemCount > visibleItemCount && currentItemCount - visibleItemCount <= firstVisibleItemPosition + loadMoreThreshold
    }

    private fun shouldLoadMoreItems(lastVisibleItemPosition: Int, itemCount: Int): Boolean {
        // Grid mode ignores the threshold and fires only once the last item is visible.
        return !isLoading && lastVisibleItemPosition >= itemCount - 1
    }

    private fun getLinearLayoutManager(recyclerView: RecyclerView): LinearLayoutManager {
        return recyclerView.layoutManager as LinearLayoutManager
    }

    private fun getGridLayoutManager(recyclerView: RecyclerView): GridLayoutManager {
        return recyclerView.layoutManager as GridLayoutManager
    }

    fun itemsLoaded() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and purely horizontal scrolls never trigger a load.
        if (dy <= 0) return
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager and would
        // otherwise take the list branch.
        val shouldLoadMoreItems =
            if (recyclerView.layoutManager is GridLayoutManager) {
                // Loading mode for Grid type RecyclerView
                shouldLoadMoreItems(getGridLayoutManager(recyclerView).findLastVisibleItemPosition(), getGridLayoutManager(recyclerView).itemCount)
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                // Default loading mode for List type RecyclerView
                shouldLoadMoreItems(
                    getLinearLayoutManager(recyclerView).itemCount,
                    recyclerView.childCount,
                    getLinearLayoutManager(recyclerView).findFirstVisibleItemPosition(),
                )
            } else {
                false
            }
        if (shouldLoadMoreItems) {
            isLoading = true
            load()
        }
    }
}
