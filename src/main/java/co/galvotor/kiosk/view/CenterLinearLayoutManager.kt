/*
 * Pads the RecyclerView so the first and last items can sit centred along the scroll axis. The
 * padding is computed whenever the item at adapter position 0 or at the last position is measured.
 * onLayoutChildren measures position 0 before the first layout so the padding is already in place
 * when items are placed. The RecyclerView reference is taken in onAttachedToWindow, which must run
 * before any measurement.
 */
package co.galvotor.kiosk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CenterLinearLayoutManager : LinearLayoutManager {
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
        val adapterPosition = layoutParams.absoluteAdapterPosition

        super.measureChildWithMargins(child, widthUsed, heightUsed)

        // Either end sets the padding on both sides, so whichever end is measured last decides it.
        // Example: a width of 1080 and a child width of 300 give 390 at start and end. A child
        // wider than the view gives 0.
        if (adapterPosition == 0 || adapterPosition == (itemCount - 1)) {
            when (getOrientation()) {
                HORIZONTAL -> {
                    val padding = Math.max(0, (width - child.measuredWidth) / 2)
                    recyclerView.setPaddingRelative(
                        padding, recyclerView.paddingTop,
                        padding, recyclerView.paddingBottom
                    )
                }

                VERTICAL -> {
                    val padding = Math.max(0, (height - child.measuredHeight) / 2)
                    recyclerView.setPaddingRelative(
                        recyclerView.paddingStart, padding,
                        recyclerView.paddingEnd, padding
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if ((childCount == 0) && (state.itemCount > 0)) {
            // Position 0 is fetched and measured only for its padding side effect, then returned
            // to the recycler so super lays out from scratch.
            val child = recycler.getViewForPosition(0)

            measureChildWithMargins(child, 0, 0)
            recycler.recycleView(child)
        }
        super.onLayoutChildren(recycler, state)
    }
}
