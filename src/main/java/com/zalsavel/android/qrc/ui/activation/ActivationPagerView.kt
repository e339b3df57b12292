/*
 * Shows activation content as swipeable ViewPager2 pages with a dot indicator and reports page
 * changes to an optional listener. The layout is inflated once in init, where the adapter and the
 * page-change callback are attached. Later, setContent swaps the adapter's content and rebinds the
 * indicator through the PagerIndicatorBinder. Each page selection refreshes the indicator's next
 * and previous accessibility descriptions. The navigation CTA flag is computed at construction and
 * again on every configuration change.
 */
package com.zalsavel.android.qrc.ui.activation

import accessibility.isAccessibilityServiceRunning
import activation.ActivationContent
import activation.ActivationPagesAdapter
import activation.PagerIndicatorBinder
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.galvotor.kiosk.R
import com.zalsavel.ui.components.pagerindicator.OttoPagerIndicator
import talkback.isTalkBackServiceEnabled

class ActivationPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewPager: ViewPager2
    private val pagerIndicator: OttoPagerIndicator
    private val adapter: ActivationPagesAdapter = ActivationPagesAdapter()
    /**
     * Notified of page changes only when there is more than one page;
     * ActivationPagerViewClearListener sets it to null only while it still holds the same
     * instance.
     */
    var listener: ActivationPagerListener? = null
    private val indicatorBinder: PagerIndicatorBinder

    interface ActivationPagerListener {
        fun onPageChanged(index: Int, isLastPage: Boolean)
    }

    init {
        inflate(context, R.layout.activation_pager_view, this)
        viewPager = findViewById(R.id.activation_viewpager)
        pagerIndicator = findViewById(R.id.activation_pager_indicator)
        // Stays hidden until setContent finds more than one page.
        pagerIndicator.visibility = INVISIBLE
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicatorDescriptions()
                // A single page never reports to the listener; with 3 pages, selecting position 2
                // reports (2, true).
                if (adapter.itemCount > 1) {
                    listener?.onPageChanged(position, position == adapter.itemCount - 1)
                }
            }
        })
        indicatorBinder = PagerIndicatorBinder(viewPager, adapter)
        (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        updateCtaVisibility()
    }

    fun updateCtaVisibility() {
        // True is passed only when the resource flag is true and neither TalkBack nor another
        // accessibility service is active; otherwise false is passed.
        val showCta = resources.getBoolean(R.bool.activation_hide_dot_indicator_cta)
                && !context.isTalkBackServiceEnabled()
                && !context.isAccessibilityServiceRunning()
        pagerIndicator.setHideNavigationCta(showCta)
    }

    private fun updateIndicatorDescriptions() {
        // Uses the one-based position and the page total, so currentItem 0 of 3 pages formats with
        // "1" and "3".
        val currentPage = (viewPager.currentItem + 1).toString()
        val lastPage = adapter.itemCount.toString()
        val nextPageDescription =
            context.getString(R.string.accessibility_dot_indicator_navigate_next_page, currentPage, lastPage)
        val previousPageDescription =
            context.getString(R.string.accessibility_dot_indicator_navigate_previous_page, currentPage, lastPage)
        pagerIndicator.setNavRightContentDescription(nextPageDescription)
        pagerIndicator.setNavLeftContentDescription(previousPageDescription)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateCtaVisibility()
    }

    fun setContent(content: ActivationContent?) {
        adapter.content = content
        adapter.notifyDataSetChanged()
        pagerIndicator.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.INVISIBLE
        pagerIndicator.setupWithViewPager(indicatorBinder)
        // Called directly so the descriptions pick up the new page count.
        updateIndicatorDescriptions()
    }
}
