/*
 * Hosts the activation sheet, a header container above a scrolling content area, inflated from one
 * layout. Callers supply the pieces through setHeaderView and setContentView. Once the view is
 * attached, a BottomSheetBehavior is bound to it, so the view must sit where
 * BottomSheetBehavior.from accepts it, inside a CoordinatorLayout with that behavior.
 */
package com.zalsavel.android.qrc.ui.activation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import co.galvotor.kiosk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import i4.HeaderClickListener
import i4.ScrollChangeListener
import i4.SheetCallback

class ActivationBottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    interface SheetListener

    private val sheetCallback = SheetCallback(this)

    /**
     * Only assigned in onAttachedToWindow; reading it before attachment throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    var listener: SheetListener? = null

    init {
        inflate(context, R.layout.activation_bottom_sheet_view, this)
    }

    // Views
    private val headerContainer: ViewGroup = findViewById(R.id.activation_bottom_sheet_header_container)
    val fragmentShadow: View = findViewById(R.id.activation_fragment_bottom_sheet_shadow)
    val contentDivider: View = findViewById(R.id.activation_bottom_sheet_content_divider)
    val contentDividerShadow: View = findViewById(R.id.activation_bottom_sheet_content_divider_shadow)
    val dragIndicator: View = findViewById(R.id.activation_bottom_sheet_content_drag_indicator)
    private val scrollView: NestedScrollView = findViewById(R.id.activation_bottom_sheet_scroll_view)

    init {
        findViewById<View>(R.id.activation_bottom_sheet_content_root)
        val headerClickArea = findViewById<View>(R.id.activation_bottom_sheet_header_click_area)

        scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

        headerClickArea.setOnClickListener(HeaderClickListener(this, 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws IllegalArgumentException if the parent is not a CoordinatorLayout or no
        // BottomSheetBehavior is set on this view.
        bottomSheetBehavior = BottomSheetBehavior.from(this)
        // The peek height equals the header height, so the collapsed sheet shows just the header.
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.qrc_activation_header_height)
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback)
    }

    /**
     * A NestedScrollView takes a single direct child; a second call throws IllegalStateException.
     */
    fun setContentView(view: View) = scrollView.addView(view)

    fun setHeaderView(view: View) = headerContainer.addView(view)
}
