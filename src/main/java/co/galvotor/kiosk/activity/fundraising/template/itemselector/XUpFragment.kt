/*
 * Lays out a campaign's donation options as fixed-size cards in a centred, wrapping flexbox
 * RecyclerView. configureView takes half the window height and the recycler's width, derives the
 * margin, card size and column count from the number of items, picks one amount text size that
 * fits every label, and then installs a new adapter and spacing decoration. configure calls it
 * forced, while each layout change of the root view calls it unforced, and an unforced call
 * rebuilds only when the measured size has changed. Once a real label has been laid out, the
 * adapter measures the text size again and rebinds if the result differs by more than half a
 * pixel.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ItemSelectorXUpBinding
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

import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XUpFragment : ItemSelectionFragment(), View.OnLayoutChangeListener {
    private lateinit var binding: ItemSelectorXUpBinding
    /**
     * The last applied height budget and recycler width. Both start at 0, so the first positive
     * measurement always counts as a change.
     */
    private var viewHeight = 0
    private var viewWidth = 0


    /**
     * Needs onCreateView to have run first because binding is lateinit. It returns quietly when
     * there is no context or no campaign yet.
     */
    private fun configureView(force: Boolean = false) {
        context ?: return
        val campaign = campaign ?: return
        val items = campaign.donationOptions

        // The context is cast to Activity. API 30 and later read the current window bounds, and
        // older versions read the default display height.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as Activity?)!!.windowManager.currentWindowMetrics.bounds.height()
        } else {
            (context as Activity?)!!.windowManager.defaultDisplay.height
        }
        // Half the window height is the budget for two rows of cards.
        val maxHeight = (height * 0.5).toInt()
        val maxWidth = binding.recyclerview.width

        // Unforced calls wait until both sizes are positive and at least one differs from the
        // stored pair, so repeated layout passes at the same size do not rebuild the adapter.
        if (force || (maxHeight > 0 && maxWidth > 0 && (maxHeight != this.viewHeight || maxWidth != this.viewWidth))) {
            this.viewHeight = maxHeight
            this.viewWidth = maxWidth

            // Example: a width of 1000 gives margin 30 and cardWidth (1000 - 120) / 3 = 293, and a
            // height budget of 600 gives cardHeight (600 - 30) / 2 = 285, so singleRow is true.
            val margin = (maxWidth * 0.03).toInt()
            var cardWidth = (maxWidth - margin * 4) / 3
            var cardHeight = (maxHeight - margin) / 2
            val singleRow = cardWidth > cardHeight


            val primaryColour = safeParse(campaign.primaryColour, resources.getColor(
                    R.color.colorPrimary
                ))
            val secondaryColour = safeParse(campaign.accentColour)

            // Single-row layouts with three or fewer items get cards 1.2 times taller. Two-row
            // layouts lose one more margin from the card height.
            if (singleRow) {
                if (items.size <= 3) {
                    cardHeight = (cardHeight * 1.2).toInt()
                }

            } else {
                cardHeight -= margin
            }


            // More than four items use 3 columns, exactly four use 2 (a 2x2 grid, matched by the
            // forced wrap in onBindViewHolder), and one to three use one column per item.
            var maxCol = items.size
            if (maxCol > 4) {
                maxCol = 3
            } else if (maxCol == 4) {
                maxCol = 2
            }



            // Fewer cards are drawn larger. With four items only the width grows, so in the
            // example above 293 becomes 366.
            when (items.size) {
                1 -> {
                    cardWidth = (cardWidth * 1.5).toInt()
                    cardHeight = (cardHeight * 1.5).toInt()
                }
                2 -> {
                    cardWidth = (cardWidth * 1.25).toInt()
                    cardHeight = (cardHeight * 1.25).toInt()
                }
                4 -> {
                    cardWidth = (cardWidth * 1.25).toInt()
                }
            }

            val currencyFormat = getCurrencyFormat(campaign.currency)


            val cornerSize = resources.getDimension(R.dimen.x_up_cardCornerRadius)
            val cornerInset = resources.getDimension(R.dimen.content_inset_half)
            // The text may use the card width minus the corner radius plus half an inset on each
            // side.
            val horizontalInset = cornerSize + cornerInset
            val availableWidth = cardWidth - horizontalInset * 2

            // This unattached TextView exists only to supply a paint carrying the amount-text
            // style.
            val textView = TextView(requireContext(), null, 0, R.style.AppTheme_ItemSelector_XUpItem_AmountText)

            val paint = android.graphics.Paint(textView.paint)
            paint.textSize = 100f
            // Follows the same precedence as onBindViewHolder: label, then formatted amount, then
            // campaign name, with an empty string as the last fallback.
            val strings = items.map { it.label ?: if(it.amount != null) currencyFormat.format(it.amount) else (it.campaign?.name ?: "")  }.toMutableList()
            // The text size is capped at half the card height and must fit within 95% of the
            // available width.
            val maxSizePrime = cardHeight * 0.5f
            val amountTextSizePrime = fitTextSize(availableWidth * AMOUNT_WIDTH_SAFETY,   strings , paint, maxSizePrime)

            binding.recyclerview.setItemViewCacheSize(6)
            val layoutManager = NoScrollFlexboxLayoutManager(requireActivity())
            layoutManager.justifyContent = JustifyContent.CENTER
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            // The card background is the primary colour set to 0.98 lightness, and the buttons use
            // the accent colour.
            val cardAdapter = XUpViewAdapter(
                this, currencyFormat, items, setLightness(primaryColour, 0.98f),
                secondaryColour, cardWidth, cardHeight, amountTextSizePrime, availableWidth, maxSizePrime, strings
            )
            cardAdapter.setHasStableIds(true)

            val decoration = GridSpacingItemDecoration(maxCol, margin, !singleRow)

            binding.recyclerview.adapter = cardAdapter
            binding.recyclerview.layoutManager = layoutManager

            // Removes the previous decoration so that repeated configurations do not stack
            // spacing. Only index 0 is removed.
            if (binding.recyclerview.itemDecorationCount > 0) {
                binding.recyclerview.removeItemDecorationAt(0)
            }
            binding.recyclerview.addItemDecoration(decoration)

            // Dispatchers.Main posts the block rather than running it inline, so the rebind
            // happens after the new adapter, layout manager and decoration are in place.
            CoroutineScope(Dispatchers.Main).launch {
                cardAdapter.notifyDataSetChanged()
            }


        }
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        // Forced because the content has changed even if the size has not.
        configureView(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ItemSelectorXUpBinding.inflate(inflater, container, false)

        // Layout changes of the root drive the unforced reconfiguration.
        binding.root.addOnLayoutChangeListener(this)

        return binding.root
    }


    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        configureView()
    }


    companion object {
        private val TAG = XUpFragment::class.simpleName
        /**
         * The same 5% width headroom is used both in the initial fit and in the adapter's
         * re-measurement.
         */
        private const val AMOUNT_WIDTH_SAFETY = 0.95f
    }

    class XUpViewAdapter(
        private val itemSelectionFragment: ItemSelectionFragment,
        private val currencyFormat: NumberFormat,
        private val items: List<Item>,
        @param:ColorInt private val backgroundColour: Int,
        @param:ColorInt private val buttonColour: Int,
        private val width: Int, private val height: Int,
        textSize: Float,
        private val availableWidth: Float,
        private val maxSize: Float,
        private val amountTexts: List<String>
    ) :
        RecyclerView.Adapter<XUpViewAdapter.ViewHolder>() {
        /**
         * Starts at the size computed from the stand-alone TextView until a bound label has been
         * measured.
         */
        private var sizeResolved = false
        private var resolvedTextSize: Float = textSize


        companion object {

            /**
             * Skips the measurement when it is already done or the label has no width yet.
             * sizeResolved stays false in that case, so the next attached holder tries again.
             */
            private fun resolveTextSize(adapter: XUpViewAdapter, holder: ViewHolder) {
                if (adapter.sizeResolved) {
                    return
                }
                val textView = holder.labelView
                if (textView.width <= 0) {
                    return
                }

                // Measure with the label's own paint so the metrics match the drawn text.
                val paint = Paint(textView.paint)
                paint.textSize = 100f


                val newTextSize = fitTextSize(adapter.availableWidth * AMOUNT_WIDTH_SAFETY, adapter.amountTexts, paint,adapter.maxSize  )

                // Set before any rebind so that the rebind's own attach events do not trigger
                // another measurement.
                adapter.sizeResolved = true

                // Only a meaningful change forces a rebind. For example, 48.0 against 48.3 keeps
                // the old size, while 48.0 against 46.0 rebinds everything.
                if (newTextSize > 0 && abs(newTextSize - adapter.resolvedTextSize) > 0.5f) {
                    adapter.resolvedTextSize = newTextSize
                    adapter.notifyDataSetChanged()
                }
            }
        }

        override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
            super.onViewAttachedToWindow(viewHolder)
            if (sizeResolved) {
                return
            }
            // Posted so that it runs after the layout pass has given the label its width.
            viewHolder.itemView.post { resolveTextSize(this@XUpViewAdapter, viewHolder) }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view ) {
            val container: View = view.findViewById<View>(R.id.amountContainer)

            val labelView : TextView= view.findViewById<TextView>(R.id.amountTextView)
            val actionButtonView: Button = view.findViewById<Button>(R.id.donateButton)

        }


        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]



            // Uses pixel units because the fitted size comes from Paint.textSize, which is in
            // pixels.
            viewHolder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolvedTextSize)
            // With no label, amount or campaign name, the text is set to null.
            viewHolder.labelView.setText(
                if (item.label != null) item.label else if(item.amount != null)  currencyFormat.format(
                    item.amount
                ) else item.campaign?.name)


            viewHolder.actionButtonView.visibility = View.VISIBLE


            viewHolder.actionButtonView.setBackgroundColor(buttonColour)
            viewHolder.actionButtonView.setTextColor(if (isDark(buttonColour)) Color.WHITE else Color.BLACK)
            // The button and the whole card report the same position and item.
            viewHolder.actionButtonView.setOnClickListener {
                itemSelectionFragment.onItemSelected(position, item)
            }

            // An amount of zero marks the custom-amount entry and gets its own button caption; the
            // comparison uses compareTo, so scale is ignored and "0" matches "0.00".
            if (item.amount?.compareTo(BigDecimal.ZERO) == 0) {
                viewHolder.actionButtonView.text =
                    itemSelectionFragment.resources.getString(R.string.custom_amount_item)
            } else {
                viewHolder.actionButtonView.text =
                    itemSelectionFragment.resources.getString(R.string.donate)
            }


            // The tag holds the adapter position.
            viewHolder.itemView.tag = position

            viewHolder.itemView.setOnClickListener {
                itemSelectionFragment.onItemSelected(position, item)
            }

            // With exactly four items the third card starts a new flex line, which gives a 2x2
            // grid.
            if (this.itemCount == 4) {
                if (position == 2) {
                    val lp =
                        viewHolder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
                    lp.isWrapBefore = true
                }
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cardView =
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_x_up,
                        parent,
                        false
                    ) as CardView
            // Overrides the inflated size with the dimensions computed in configureView, so every
            // card is the same size.
            cardView.layoutParams.height = this.height
            cardView.layoutParams.width = this.width

            cardView.setCardBackgroundColor(backgroundColour)


            return ViewHolder(cardView)
        }


        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // Supplies the stable ids enabled with setHasStableIds. The ids come from each item's
            // cacheId.
            return items[position].cacheId
        }


    }

}
