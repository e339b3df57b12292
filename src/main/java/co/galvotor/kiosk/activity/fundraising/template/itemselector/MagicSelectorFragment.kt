/*
 * Lays out a campaign's donation options as a centred row of equal-width square cards in a flexbox
 * recycler view, sizing the cards and their text from the recycler view's measured width. Both
 * configure and every layout change of the root view lead into configureView, which computes the
 * card width, fits the amount and label text sizes with fitTextSize, and installs a new
 * MagicViewAdapter, layout manager and spacing decoration. viewHeight and viewWidth keep the last
 * size used, so repeated layout passes at the same size do nothing unless forced. Tapping a card
 * reports its position and item through onItemSelected.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ItemSelectorMagicBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.text.NumberFormat
import kotlin.math.cos
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagicSelectorFragment : ItemSelectionFragment(), OnLayoutChangeListener {
    private var viewHeight = 0
    private var viewWidth = 0
    private lateinit var binding: ItemSelectorMagicBinding

    /**
     * Sizes the option cards and their text to the recycler view and rebinds the adapter,
     * unless the view size is unknown or unchanged and [force] is false.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun configureView(force: Boolean = false) {
        if (context == null) {
            return
        }
        val campaign = this.campaign ?: return
        val donationOptions = campaign.donationOptions
        val height = binding.recyclerview.height
        val width = binding.recyclerview.width
        // When not forced, a zero size or a size equal to the stored one skips the work; configure
        // passes force so that a new campaign is rebound even at an unchanged size.
        if (!force && (height <= 0 || width <= 0 || height == viewHeight && width == viewWidth)) {
            return
        }
        viewHeight = height
        viewWidth = width
        val columns = donationOptions.size
        val spacing = resources.getDimension(R.dimen.amount_container_padding).toInt()
        // The gaps between columns are taken out first, then the rest is split evenly: width 1000,
        // 3 options, spacing 20 gives (1000 - 40) / 3 = 320.
        val iconWidth =
            (viewWidth - (columns - 1) * spacing) / columns
        val accentColour = safeParse(campaign.accentColour)

        val currencyFormat = getCurrencyFormat(campaign.currency)

        val radius = resources.getDimension(R.dimen.amount_button_corner_radius)
        // The inset is how far a rounded corner's arc reaches into the card at 45 degrees, radius
        // * (1 - cos 45°) ≈ 0.293 * radius, e.g. about 5.86 for radius 20; it is subtracted on
        // both sides together with content_inset_half.
        val insets = radius * (1 - cos(Math.toRadians(45.0))).toFloat()
        val maxAmountTextWidth =
            iconWidth - 2 * (resources.getDimension(R.dimen.content_inset_half) + insets)
        val amountTextView = TextView(requireContext(), null, 0, R.style.AppTheme_ItemSelector_MagicItem_AmountText)

        val amountMeasurePaint = Paint()
        amountMeasurePaint.typeface = amountTextView.typeface
        // The measuring paints carry each style's typeface at a reference size of 100, and
        // fitTextSize gets that size along with the texts and the available width.
        amountMeasurePaint.textSize = 100f

        val labelTextView = TextView(requireContext(), null, 0, R.style.AppTheme_ItemSelector_MagicItem_LabelText)

        val labelMeasurePaint = Paint()
        labelMeasurePaint.typeface = labelTextView.typeface
        labelMeasurePaint.textSize = 100f



        // The chosen text for each option follows the same order as the adapter's amountView:
        // label, otherwise the formatted amount, otherwise the campaign name, otherwise empty.
        // This way the amount size is fitted to the widest text actually shown.
        val items: MutableList<String> = ArrayList(donationOptions.size)
        for (item in donationOptions) {
            if (item.label != null) {
                items.add(item.label!!)
            } else if (item.amount != null) {
                items.add(
                    currencyFormat.format(item.amount)
                )
            } else if (item.campaign != null) {
                items.add(
                    if (item.campaign.name != null) item.campaign.name else ""
                )
            } else {
                items.add("")
            }
        }
        // The result is capped at half the card width, e.g. 160 for a 320 card.
        val amountTextSize = fitTextSize(
            maxAmountTextWidth,
            items,
            amountMeasurePaint,
            iconWidth * 0.5f
        )

        // Only labelled options contribute, and "+" is replaced by the "other" string, the same
        // text the adapter puts in labelView.
        val labelItems: MutableList<String> = ArrayList()
        for (item in donationOptions) {
            val label = if (item.label != null) {
                if (item.label == "+") getString(R.string.other) else item.label
            } else {
                null
            }
            if (label != null) {
                labelItems.add(label)
            }
        }
        // The cap is the smaller of a quarter of the text width and the amount size, so a label is
        // never fitted larger than the amount.
        val labelTextSize = fitTextSize(
            maxAmountTextWidth,
            labelItems,
            labelMeasurePaint,
            min(0.25f * maxAmountTextWidth, amountTextSize)
        )

        binding.recyclerview.setItemViewCacheSize(4)
        val gridLayoutManager = NoScrollFlexboxLayoutManager(
            requireActivity()
        )
        gridLayoutManager.justifyContent = JustifyContent.CENTER
        gridLayoutManager.flexDirection = FlexDirection.ROW
        // With NOWRAP and CENTER, all cards share one centred row; a line break comes only from
        // isWrapBefore, which the adapter sets.
        gridLayoutManager.flexWrap = FlexWrap.NOWRAP
        val adapter = MagicViewAdapter(
            this,
            currencyFormat,
            donationOptions,
            accentColour,
            iconWidth,
            iconWidth,
            amountTextSize,
            labelTextSize
        )
        adapter.setHasStableIds(true)
        // The old decoration at index 0 is removed first so repeated calls do not stack the
        // spacing.
        val itemDecoration = GridSpacingItemDecoration(columns, spacing, false)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = gridLayoutManager
        if (binding.recyclerview.itemDecorationCount > 0) {
            binding.recyclerview.removeItemDecorationAt(0)
        }
        binding.recyclerview.addItemDecoration(itemDecoration)

        // The notify is launched on the main dispatcher instead of being called directly, so it is
        // queued rather than run inside the current call, which may be a layout callback.
        CoroutineScope(Dispatchers.Main).launch { adapter.notifyDataSetChanged() }
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        configureView(true)
    }

    /**
     * Shows each donation option as a card with an amount and an optional label.
     */
    internal class MagicViewAdapter(
        private val itemSelectionFragment: ItemSelectionFragment,
        private val currencyFormat: NumberFormat,
        private val items: List<Item>,
        private val backgroundColour: Int,
        private val width: Int,
        private val height: Int,
        private val amountTextSize: Float,
        private val labelTextSize: Float
    ) :
        RecyclerView.Adapter<MagicViewAdapter.ViewHolder>() {
        /**
         * The text colour depends only on the card background through isDark, so it is the same
         * for every card.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]
            val colour =
                if (isDark(backgroundColour)) Color.WHITE else Color.BLACK
            viewHolder.amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize)
            viewHolder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            val layoutParams = viewHolder.labelView.layoutParams as LinearLayout.LayoutParams
            // A negative top margin of 30% of the amount size pulls the label up under the amount,
            // e.g. -30 px for a 100 px amount.
            layoutParams.topMargin = -(0.3f * amountTextSize).toInt()
            viewHolder.amountView.setTextColor(colour)
            viewHolder.labelView.setTextColor(colour)
            // A labelled option shows its label in the amount view as well. The label view shows
            // the same label, or the "other" string for "+".
            if (item.label != null) {
                viewHolder.amountView.text = item.label
                viewHolder.labelView.text = if (item.label == "+") {
                    viewHolder.labelView.context.getString(R.string.other)
                } else item.label
                viewHolder.labelView.visibility = View.VISIBLE
            } else {
                viewHolder.amountView.text =
                    if (item.amount != null) {
                        currencyFormat.format(item.amount)
                    } else if (item.campaign != null) {
                        item.campaign.name
                    } else {
                        null
                    }
                // Unlabelled options hide the label view, and the amount view gets null when there
                // is neither an amount nor a campaign.
                viewHolder.labelView.visibility = View.GONE
            }
            val itemView = viewHolder.itemView
            itemView.tag = position
            itemView.setOnClickListener { view: View? ->
                itemSelectionFragment.onItemSelected(position, item)
            }
            // With exactly four options, the third card starts a new line, which gives two rows of
            // two.
            if (itemCount == 4 && position == 2) {

                // wrap before this view
                val flexboxLayoutParams = viewHolder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
                flexboxLayoutParams.isWrapBefore = true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout =
                LayoutInflater.from(parent.context).inflate(R.layout.item_magic, parent, false) as CardView
            // Width and height both come from the fragment's iconWidth, so the cards are square.
            layout.layoutParams.height = height
            layout.layoutParams.width = width
            layout.setCardBackgroundColor(backgroundColour)
            return ViewHolder(layout)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Ids come from the item's cacheId, which setHasStableIds(true) in configureView depends
         * on.
         */
        override fun getItemId(position: Int): Long =
            items[position].cacheId

        internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val amountView: TextView = view.findViewById(R.id.amountTextView)
            val labelView: TextView = view.findViewById(R.id.labelTextView)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemSelectorMagicBinding.inflate(inflater, container, false)
        // Registering the fragment as the root's layout listener makes each size change call
        // configureView without force.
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
        private val TAG = MagicSelectorFragment::class.simpleName
    }
}
