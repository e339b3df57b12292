/*
 * Shows a campaign's items as a vertical list of rounded rows, each with a label and an action
 * button. onCreateView inflates the layout and keeps its binding. configure must run after that,
 * because it casts the root view to a RecyclerView and attaches a ListViewAdapter built from the
 * campaign's items, currency and colours. Tapping a row or its button reports the same position
 * and item to the owning fragment's onItemSelected.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ItemSelectorListBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.util.setLightness

import java.text.NumberFormat

class ListFragment : ItemSelectionFragment() {
    companion object {
        private val TAG = ListFragment::class.simpleName
    }

    private lateinit var binding: ItemSelectorListBinding

    /**
     * The colours are fixed when the adapter is built, so configure creates a new adapter rather
     * than restyling an existing one.
     */
    class ListViewAdapter(
        private val itemSelectionFragment: ItemSelectionFragment,
        private val items: List<Item>,
        private val currencyFormat: NumberFormat,
        private val backgroundColour: Int,
        private val buttonColour: Int
    ) :
        RecyclerView.Adapter<ListViewAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val labelView: TextView
            val actionButtonView: Button

            init {
                labelView = view.findViewById(R.id.labelTextView)
                actionButtonView = view.findViewById(R.id.actionButton)
            }
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]
            // An item with an amount shows that amount formatted in the campaign currency;
            // otherwise the label falls back to the linked campaign's name, and stays empty when
            // campaign is null.
            viewHolder.labelView.text = if (item.amount != null) currencyFormat.format(item.amount) else item.campaign?.name
            viewHolder.actionButtonView.setBackgroundColor(buttonColour)
            // Pick a text colour that stays readable on the button colour
            viewHolder.actionButtonView.setTextColor(if (isDark(buttonColour)) Color.WHITE else Color.BLACK)
            // Listeners are set again on every bind, so a recycled view reports the item now at
            // this position.
            viewHolder.actionButtonView.setOnClickListener { itemSelectionFragment.onItemSelected(position, item) }

            viewHolder.itemView.apply {
                tag = position
                setOnClickListener { itemSelectionFragment.onItemSelected(position, item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false) as LinearLayout


            // Tint a private copy of the rounded background so other items are not affected
            val drawable = (view.context.getDrawable(R.drawable.rounded_list_item_background))?.mutate()
            if (drawable is GradientDrawable) {
                drawable.setColor(backgroundColour)
            }
            view.background = drawable
            // Clips the row's children to the background outline so they stay inside the rounded
            // corners.
            view.clipToOutline = true

            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        // If the campaign's primary colour cannot be parsed, the app's colorPrimary is used; the
        // accent colour has no explicit fallback here.
        val primaryColor = safeParse(campaign.primaryColour, resources.getColor(R.color.colorPrimary))
        val accentColor = safeParse(campaign.accentColour)
        val items: List<Item> = campaign.items

        // Requires onCreateView to have run with a RecyclerView as the root, or this cast fails.
        val recyclerView = view as RecyclerView

        val adapter = ListViewAdapter(
            this,
            items,
            getCurrencyFormat(campaign.currency),
            setLightness(primaryColor, 0.98f),
            accentColor
        )
        recyclerView.adapter = adapter

        val spacing = GridSpacingItemDecoration(1, 20)
        // Drops the first existing decoration before adding the new one, so repeated configure
        // calls don't stack spacing, provided nothing else adds decorations.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(spacing)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ItemSelectorListBinding.inflate(inflater, container, false).also { binding = it }.root
}
