/*
 * Shows a campaign's donation items as a centred flexbox grid of equal-size cards, sized from the
 * RecyclerView's current area. Both configure() and layout changes of the root view call
 * configureView. It builds the item list, works out card size and spacing, and installs a new
 * adapter, layout manager and spacing decoration. The adapter binds each card's label and button
 * and sends taps to onItemSelected. When a card attaches, its label is shrunk to a size that fits
 * every item's text. configureView reads binding, so onCreateView must have inflated it before
 * configure runs with a context and campaign.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ItemSelectorMagicBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.util.setLightness

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagicFragment : ItemSelectionFragment(), View.OnLayoutChangeListener {
    private lateinit var binding: ItemSelectorMagicBinding

    /**
     * Every card gets the same fixed width and height, the lightened backgroundColour on the card
     * and buttonColour on its button.
     */
    class MagicViewAdapter(
        private val itemSelectionFragment: ItemSelectionFragment,
        currency: String,
        private val items: List<Item>,
        private val backgroundColour: Int,
        private val buttonColour: Int,
        private val width: Int,
        private val height: Int,
    ) :
        RecyclerView.Adapter<MagicViewAdapter.ViewHolder>() {
        private val currencyFormat = getCurrencyFormat(currency)

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val container: View = view.findViewById(R.id.amountContainer)
            val labelView: TextView = view.findViewById(R.id.amountTextView)
            val actionButtonView: Button = view.findViewById(R.id.donateButton)
        }

        /**
         * Works out the free area inside the container, less padding, margins and a width buffer.
         * It starts at the smaller side and steps down by 4 px until the text's bounds fit
         * strictly inside. For a 200x120 area the first size tried is 116. It returns 0 when
         * either side has no room.
         */
        private fun getTextSize(container: View, textView: TextView, text: String): Float {
            val testPaint = Paint()
            val bounds = Rect()

            val measureWidth = container.measuredWidth
            val measureHeight = container.measuredHeight

            var widthValue = measureWidth - textView.compoundPaddingRight -
                    textView.compoundPaddingLeft -
                    ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            widthValue -= (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val targetWidth = max(widthValue - ADDITIONAL_BUFFER, 0)

            // Also removes half the gap between the card height and the container's measured
            // height, for example (300 - 260) / 2 = 20 for a 300 px card and a 260 px container.
            var heightValue = measureHeight - (height - measureHeight) / 2 - textView.compoundPaddingTop -
                    textView.compoundPaddingBottom -
                    ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            heightValue -= (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val targetHeight = max(heightValue, 0)

            if (targetHeight == 0 || targetWidth == 0) return 0f

            // Shrink the text until it fits inside the available area
            testPaint.typeface = textView.typeface
            var textSize = min(targetWidth, targetHeight).toFloat()
            do {
                textSize -= 4
                testPaint.textSize = textSize
                testPaint.getTextBounds(text, 0, text.length, bounds)
            } while (bounds.width() >= targetWidth || bounds.height() >= targetHeight)

            return textSize
        }

        /**
         * Applies the smallest fitting size over all items, so every card's label shares one size.
         * Each item is measured by its formatted amount, else its campaign name, else "a", even
         * when the item has a label.
         */
        private fun setTextSize(container: View, textView: TextView) {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                items.minOf {
                    val text = if (it.amount != null) currencyFormat.format(it.amount) else it.campaign?.name ?: "a"

                    getTextSize(container, textView, text)
                }
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_magic, parent, false)
            view.layoutParams.height = height
            view.layoutParams.width = width
            (view as CardView).setCardBackgroundColor(backgroundColour)

            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]
            // The label wins over the formatted amount, which wins over the campaign name.
            viewHolder.labelView.text = when {
                item.label != null -> item.label
                item.amount != null -> currencyFormat.format(item.amount)
                else -> item.campaign?.name
            }

            viewHolder.actionButtonView.isVisible = true
            viewHolder.actionButtonView.setBackgroundColor(buttonColour)
            viewHolder.actionButtonView.setTextColor(if (isDark(buttonColour)) Color.WHITE else Color.BLACK)
            // The button and the whole card both report the same position and item.
            viewHolder.actionButtonView.setOnClickListener {
                itemSelectionFragment.onItemSelected(position, item)
            }
            // "custom" is the id configureView gives to the added "+" item.
            if (item.id == "custom") {
                viewHolder.actionButtonView.text =
                    itemSelectionFragment.resources.getString(R.string.custom_amount_item)
            } else {
                viewHolder.actionButtonView.text =
                    itemSelectionFragment.resources.getString(R.string.donate)
            }

            viewHolder.itemView.tag = position
            viewHolder.itemView.setOnClickListener {
                itemSelectionFragment.onItemSelected(position, item)
            }

            // With four items, start a new row at the third one
            if (itemCount == 4 && position == 2) {
                // The cards are a third of the width, so three would fit in a row. Wrapping before
                // the third card lays four items out as two rows of two.
                val params = viewHolder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
                params.setWrapBefore(true)
            }
        }

        /**
         * Runs on every attach and measures the container's measured size at that moment against
         * all items.
         */
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            setTextSize(holder.container, holder.labelView)
        }

        override fun getItemCount() = items.size

        /**
         * These ids are stable only together with the setHasStableIds(true) call in configureView.
         */
        override fun getItemId(position: Int) = items[position].cacheId
    }

    /**
     * The recycler size used by the last build. An unforced call with the same size does nothing.
     */
    private var viewHeight = 0
    private var viewWidth = 0

    private fun configureView(force: Boolean = false) {
        context ?: return

        val campaign = this.campaign ?: return
        // The copy lets the "+" custom item be added without changing the campaign's own list.
        val items = campaign.items.toMutableList()
        if (campaign.type == "g2gg" && campaign.showCustomAmount) {
            val customAmount = Item("custom")
            customAmount.label = "+"
            items.add(customAmount)
        }

        val height = binding.recyclerview.height
        val width = binding.recyclerview.width

        if (!force && (height <= 0 || width <= 0 || (height == viewHeight && width == viewWidth))) return

        viewHeight = height
        viewWidth = width

        // numRows sets how many cards fit across the width and numColumns how many lines fit down.
        // For example, 5 items in a 1000x600 area give spacing 30, width (1000-60)/3 = 313 and
        // height (600-30)/2 = 285. 2 items give 485x600.
        val numRows = when {
            items.size >= 3 -> 3
            else -> items.size
        }
        val numColumns = when {
            items.size > 3 -> 2
            else -> 1
        }

        val spacing = (0.03 * viewWidth).toInt()
        val itemWidth = (viewWidth - spacing*(numRows - 1))/numRows
        val itemHeight = (viewHeight - spacing*(numColumns - 1))/numColumns
        // The card background falls back to colorPrimary when primaryColour does not parse.
        val backgroundColour = safeParse(campaign.primaryColour, resources.getColor(R.color.colorPrimary))
        val buttonColour = safeParse(campaign.accentColour)
        // Passed to the spacing decoration: 5 or more items give 3, 4 items give 2, fewer give the
        // item count.
        val rowCount = when {
            items.size > 4 -> 3
            items.size == 4 -> 2
            else -> items.size
        }

        binding.recyclerview.setItemViewCacheSize(6)
        val layoutManager = NoScrollFlexboxLayoutManager(requireActivity()).apply {
            justifyContent = JustifyContent.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        val adapter = MagicViewAdapter(this, campaign.currency, items, setLightness(backgroundColour, 0.98f), buttonColour, itemWidth, itemHeight)
        adapter.setHasStableIds(true)
        val itemDecoration = GridSpacingItemDecoration(rowCount, spacing, false)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = layoutManager
        // Removes the decoration from an earlier build so spacing does not pile up over repeated
        // calls.
        if (binding.recyclerview.itemDecorationCount > 0) binding.recyclerview.removeItemDecorationAt(0)
        binding.recyclerview.addItemDecoration(itemDecoration)

        // Dispatchers.Main queues the refresh on the main thread instead of running it inside this
        // call.
        CoroutineScope(Dispatchers.Main).launch {
            adapter.notifyDataSetChanged()
        }
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)

        // Forced, so a new campaign is laid out even when the size has not changed.
        configureView(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = ItemSelectorMagicBinding.inflate(inflater, container, false)
        // The size is unknown until layout, so later layout passes trigger the first real build.
        binding.root.addOnLayoutChangeListener(this)
        return binding.root
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Not forced, so it rebuilds only when the recycler has a positive size that differs from
        // the last build.
        configureView()
    }

    companion object {
        private val TAG = MagicFragment::class.simpleName
        /**
         * Pixels kept free on the width so label text does not touch the container edges.
         */
        private const val ADDITIONAL_BUFFER = 10
    }
}
