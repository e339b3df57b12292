/*
 * Sizes a grid of donation option cards to fit the recycler view's current width and height, and
 * passes a tap on any card up to the parent selector. configureView runs in two cases: forced,
 * when a campaign is configured, and unforced, on each layout change of the root view. An unforced
 * run waits until the recycler view has a non-zero size that differs from the last size recorded.
 * From that size and the option count it works out the columns, rows, margin, card width and
 * height, and one shared label text size. It then installs a new MagicViewAdapter and flexbox
 * layout manager built from those values.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ItemSelectorG2ggBinding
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

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class G2GGSelectorFragment : ItemSelectionFragment(), View.OnLayoutChangeListener {

    /**
     * Last recycler view size that was applied; configureView compares against it so an unchanged
     * size does not rebuild the grid.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private lateinit var binding: ItemSelectorG2ggBinding

    private fun configureView(force: Boolean = false) {
        context ?: return
        val campaign = campaign ?: return
        val items = campaign.donationOptions
        val height = binding.recyclerview.height
        val width = binding.recyclerview.width

        // Without force, a zero size (not laid out yet) or an unchanged size returns early;
        // configure passes force so a new campaign is applied even when the size is the same.
        if (!force && (height <= 0 || width <= 0 || (height == viewHeight && width == viewWidth))) {
            return
        }

        viewHeight = height
        viewWidth = width
        val numEntries = items.size
        // At most three columns and two rows; e.g. 5 options in a 1000 by 600 px view give columns
        // 3, rows 2, margin 30, itemWidth (1000 - 60) / 3 = 313 and size min((600 - 30) / 2, 313)
        // = 285.
        val columns = if (numEntries >= 3) 3 else numEntries
        val rows = if (numEntries > 3) 2 else 1
        val margin = (viewWidth * 0.03).toInt()
        val itemWidth = (viewWidth - (columns - 1) * margin) / columns
        // Card height is the height of one row, capped at the card width.
        val size: Int = min((viewHeight - (rows - 1) * margin) / rows, itemWidth)
        val backgroundColour = safeParse(campaign.primaryColour, resources.getColor(R.color.colorPrimary))

        // Fraction of the card height used as the upper bound for label text size; with size 285
        // the bound is 94.05 px.
        val amountTextSize = 0.33f

        val buttonColour: Int = safeParse(campaign.accentColour)

        /**
         * Span count: three columns for more than 4 items, two for exactly 4
         */
        val gridColumns = if (numEntries > 4) 3 else if (numEntries == 4) 2 else items.size

        val numberFormat = getCurrencyFormat(campaign.currency)

        // Labels must fit within the card width minus half the content inset on each side.
        val maxTextWidth = itemWidth - resources.getDimension(R.dimen.content_inset_half) * 2

        // fit main text size
        val textView = TextView(requireContext(), null, 0, R.style.AppTheme_ItemSelector_MagicItem_AmountText)
        // The throwaway TextView supplies the amount style's typeface, so the Paint measures text
        // the way the cards will draw it.
        val paint = Paint()
        paint.typeface = textView.typeface
        paint.textSize = 100f // some arbitrarily large text size

        val textList = ArrayList<String>(items.size)
        for (item in items) {
            // Uses the same label rule as onBindViewHolder (label, else formatted amount, else
            // linked campaign name), with an empty string so that every option is measured.
            val text = item.label ?: if (item.amount != null) {
                numberFormat.format(item.amount)
            } else item.campaign?.name ?: ""

            textList.add(text)
        }
        // One text size is computed from all labels together and passed to the adapter, so every
        // card draws its label at the same size.
        val textSize = fitTextSize(maxTextWidth, textList, paint, size * amountTextSize)

        binding.recyclerview.setItemViewCacheSize(6)

        // Cards sit in centred rows that wrap onto a new line; they are not placed in a fixed
        // grid.
        val flexboxLayoutManager = NoScrollFlexboxLayoutManager(requireActivity())
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        val adapter = MagicViewAdapter(
            this,
            numberFormat,
            items,
            setLightness(backgroundColour, 0.98f),
            buttonColour,
            itemWidth,
            size,
            textSize
        )

        // Ids come from each item's cacheId through getItemId.
        adapter.setHasStableIds(true)

        val decoration = GridSpacingItemDecoration(gridColumns, margin, false)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = flexboxLayoutManager

        // Dropping the previous decoration means repeated reconfiguration does not stack spacing
        // decorations on top of each other.
        if (binding.recyclerview.itemDecorationCount > 0) {
            binding.recyclerview.removeItemDecorationAt(0)
        }
        binding.recyclerview.addItemDecoration(decoration)
        CoroutineScope(Dispatchers.Main).launch {
            adapter.notifyDataSetChanged()
        }
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        configureView(force = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemSelectorG2ggBinding.inflate(inflater, container, false)
        // Layout changes on the root are what trigger configureView after the first layout and
        // after each resize.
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

    /**
     * Binds each option to a card of fixed width, height and colour. All cards share one text size
     * and one currency format. Both the button and the whole card report the option's position and
     * item to the fragment.
     */
    class MagicViewAdapter(
        private val itemSelectionFragment: ItemSelectionFragment,
        private val currencyFormat: NumberFormat,
        private val items: List<Item>,
        private val backgroundColour: Int,
        private val buttonColour: Int,
        private val width: Int,
        private val height: Int,
        private val textSize: Float
    ) : RecyclerView.Adapter<MagicViewAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val labelView: TextView = view.findViewById(R.id.amountTextView)
            val actionButtonView: Button = view.findViewById(R.id.donateButton)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]

            // Pixel units match how textSize was measured with the Paint in configureView.
            viewHolder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            viewHolder.labelView.text = item.label ?: if (item.amount != null) {
                currencyFormat.format(item.amount)
            } else item.campaign?.name
            viewHolder.actionButtonView.visibility = View.VISIBLE
            viewHolder.actionButtonView.setBackgroundColor(buttonColour)
            viewHolder.actionButtonView.setTextColor(if (isDark(buttonColour)) Color.WHITE else Color.BLACK)
            viewHolder.actionButtonView.setOnClickListener { itemSelectionFragment.onItemSelected(position, item)  }

            // Compared with compareTo, so scale is ignored: "0", "0.0" and "0.00" all match.
            if (item.amount?.compareTo(BigDecimal.ZERO) == 0) {
                // A zero amount marks the custom amount option, so its button gets different text.
                viewHolder.actionButtonView.text = itemSelectionFragment.resources.getString(R.string.custom_amount_item)
            } else {
                viewHolder.actionButtonView.text = itemSelectionFragment.resources.getString(R.string.donate)
            }

            with(viewHolder.itemView) {
                tag = position
                // click anywhere to donate
                setOnClickListener { itemSelectionFragment.onItemSelected(position, item)  }
            }

            // With exactly four options, wrapping before the third card gives a 2 by 2 layout
            // instead of 3 and 1.
            if (itemCount == 4 && position == 2) {
                (viewHolder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                    isWrapBefore = true
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_g2gg, parent, false) as CardView
            // Fixing the size on the inflated card's layout params is what makes every card the
            // size computed in configureView.
            view.layoutParams.height = height
            view.layoutParams.width = width
            view.setCardBackgroundColor(backgroundColour)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return items[position].cacheId
        }
    }

    companion object {
        private val TAG = G2GGSelectorFragment::class.simpleName
    }
}
