/*
 * A themeable list view wraps a RecyclerView whose adapter diffs each submitted list of Item rows
 * off the main thread and then binds each row through ItemRowBinder with the current theme. The
 * constructor reads styled attributes for dividers, condensed rows, fixed size, column count and
 * nested scrolling. It then picks a linear or grid layout manager. Row taps go to the item's own
 * onClick lambda or to the shared ItemClickListener. Taps on the end content go only to the
 * listener, and rows that show a switch report check changes instead of taps.
 */
package com.s.ku

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stripe.cots.R
import java.util.UUID
import kotlin.properties.Delegates

class ItemListView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemeableView(context, attrs) {
    // Read before init runs, so the init block and applyTheme can both check it; it defaults to
    // true when the attribute is absent.
    private val showItemDividers: Boolean = styledAttributes().getStyledBooleanAttr(R.attr.showItemDividers, true)
    private val adapter = ItemAdapter(
        styledAttributes()
            .getStyledBooleanAttr(R.attr.stripe_condensed, false)
    )
    private val binding = com.sdk.databinding.ItemListBinding.inflate(LayoutInflater.from(context), this)
    private val recyclerView = binding.recyclerView
    // Assigned in init rather than here because the decoration needs the orientation of the layout
    // manager that init creates.
    private val dividerItemDecoration: DividerItemDecoration

    init {
        recyclerView.setHasFixedSize(
            styledAttributes()
                .getStyledBooleanAttr(R.attr.hasFixedSize, false),
        )
        // columnCount defaults to 1, which gives a vertical LinearLayoutManager; for example, 3
        // gives a GridLayoutManager with 3 spans.
        val layoutManager = createLayoutManager(styledAttributes().getStyledIntAttr(R.attr.columnCount, 1))
        dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        // Grids never get the divider; the decoration object still exists so applyTheme can
        // recolor it without a null check.
        if (showItemDividers && layoutManager !is GridLayoutManager) {
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
        recyclerView.adapter = adapter
        isNestedScrollingEnabled =
            styledAttributes().getStyledBooleanAttr(android.R.attr.nestedScrollingEnabled, true)
    }

    // Setting the adapter theme rebinds every row only when the theme differs from the previous
    // one. The divider takes the Base3 color only if the theme resolves one; otherwise the
    // platform default divider drawable stays.
    override fun applyTheme(theme: ComponentTheme) {
        adapter.theme = theme
        if (showItemDividers) {
            theme.resolveColor(ThemeColor.Base3)?.let {
                dividerItemDecoration.setDrawable(ColorDrawable(it))
            }
        }
    }

    // Any value of 1 or less, including 0 or negatives, falls through to a linear layout; the
    // manager is installed on the RecyclerView before it is returned.
    fun createLayoutManager(columns: Int): LinearLayoutManager {
        val layoutManager = if (columns > 1) {
            GridLayoutManager(context, columns)
        } else {
            LinearLayoutManager(context)
        }
        recyclerView.layoutManager = layoutManager
        return layoutManager
    }

    // The adapter stores the list and submits it to its AsyncListDiffer, so the visible rows
    // update after the diff finishes rather than immediately.
    fun setItems(items: List<Item>) {
        adapter.items = items
    }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
        recyclerView.itemAnimator = animator
    }

    // A null listener is replaced by a no-op, because the adapter's listener field is non-null.
    fun setItemClickListener(listener: ItemClickListener?) {
        adapter.setClickListener(
            listener ?: object : ItemClickListener {
                override fun onItemClick(item: Item, position: Int) = Unit
            },
        )
    }

    // Forwards the flag the superclass just stored, so this view and its inner RecyclerView always
    // agree.
    override fun setNestedScrollingEnabled(enable: Boolean) {
        super.setNestedScrollingEnabled(enable)
        // May be called from the super constructor before recyclerView is assigned
        recyclerView?.isNestedScrollingEnabled = isNestedScrollingEnabled
    }

    data class IconInfo(
        val resourceID: Int,
        val iconForegroundColor: ThemeColor,
        val iconBackgroundColor: ThemeColor,
    )

    // Only text is required; colors default to Base8 for the title and Base7 for the subtitle, and
    // the subtitle sits above the title unless told otherwise.
    data class TextInfo(
        val text: String,
        val textColor: ThemeColor = ThemeColor.Base8,
        val subtitle: String = "",
        val subtitleColor: ThemeColor = ThemeColor.Base7,
        val subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
        val textAppearance: Int? = null,
    )

    // Every Item built without an explicit id gets a fresh random UUID, so two otherwise identical
    // items are unequal and get different stable ids. onClick takes part in data-class equality by
    // reference, so a new lambda instance makes an item unequal.
    data class Item(
        val id: String = UUID.randomUUID().toString(),
        val backgroundColorOverride: ThemeColor? = null,
        val textInfo: TextInfo,
        val labelEndContent: Indicator = Indicator.None,
        val endInfo: EndInfo = EndInfo.None,
        val onClick: (() -> Unit)? = null,
    ) {
        /**
         * Convenience form that wraps plain strings in a TextInfo with the default colors and no
         * custom text appearance.
         */
        constructor(
            id: String = UUID.randomUUID().toString(),
            text: String = "",
            subtitle: String = "",
            subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
            backgroundColorOverride: ThemeColor? = null,
            labelEndContent: Indicator = Indicator.None,
            endInfo: EndInfo = EndInfo.None,
            onClick: (() -> Unit)? = null,
        ) : this(
            id,
            backgroundColorOverride,
            TextInfo(text, subtitle = subtitle, subtitleLocation = subtitleLocation),
            labelEndContent,
            endInfo,
            onClick,
        )
    }

    enum class SubtitleLocation {
        ABOVE,
        BELOW
    }

    /**
     * The content that appears on the end of a label TextView
     */
    sealed class Indicator {
        data class Icon(val iconInfo: IconInfo) : Indicator()
        data object None : Indicator()
        data object ProgressIndicator : Indicator()
    }

    /**
     * The content that is shown at the end of the row: up to three icons, a switch, text, or nothing
     */
    sealed class EndInfo {
        data object None : EndInfo()
        data class Switch(val isChecked: Boolean) : EndInfo()
        data class Text(val endText: String, val textColor: ThemeColor = ThemeColor.Base8) :
            EndInfo()
        /**
         * Each icon slot is optional; all three null is allowed.
         */
        data class Icons(
            val primaryIconInfo: IconInfo? = null,
            val secondaryIconInfo: IconInfo? = null,
            val tertiaryIconInfo: IconInfo? = null,
        ) : EndInfo()
    }

    private class ItemAdapter(private val condensed: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The callback ignores its arguments and reads the property, which already holds the new
         * list, then hands it to the differ; getItemCount and binding use differ.currentList, not
         * this field.
         */
        var items: List<Item> by Delegates.observable(listOf()) { _, _, _ ->
            differ.submitList(items)
        }
        /**
         * Compared by equals, so assigning an equal theme triggers no rebind.
         */
        var theme: ComponentTheme? by
        Delegates.observable(null as ComponentTheme?) { _, old, new ->
            if (old != new) {
                notifyDataSetChanged()
            }
        }
        /**
         * AdapterListUpdateCallback turns the computed diff into fine-grained insert, remove, move
         * and change notifications on this adapter.
         */
        private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(
            ItemDiffCallback()).build())

        private var clickListener: ItemClickListener = object : ItemClickListener {
            override fun onItemClick(item: Item, position: Int) = Unit
        }

        init {
            // Stable ids come from getItemId below, which hashes each item's string id.
            setHasStableIds(true)
        }

        fun setClickListener(listener: ItemClickListener) {
            clickListener = listener
        }

        fun notifyItemClicked(position: Int) {
            // The position is checked against the item count because a click can arrive after the
            // row has been unbound or the list has shrunk.
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                clickListener.onEndContentClick(items[position], position)
            }
        }

        fun notifyRowClicked(position: Int) {
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                val item = items[position]
                // onClick returns Unit, which is non-null, so the shared listener runs only when
                // the item has no onClick of its own.
                item.onClick?.invoke() ?: clickListener.onItemClick(item, position)
            }
        }

        fun onCheckChanged(position: Int, isChecked: Boolean) {
            if (position != RecyclerView.NO_POSITION && position < items.size) {
            }
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }

        override fun getItemId(position: Int): Long {
            // For example, an item with id "a" always maps to "a".hashCode(), so RecyclerView can
            // match rows across rebinds.
            return differ.currentList[position].id.hashCode().toLong()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindItem(holder as ItemViewHolder, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(condensed, parent)
        }

        private fun onBindItem(viewHolder: ItemViewHolder, position: Int) {
            val item = differ.currentList[position]

            ItemRowBinder.bind(item, viewHolder.binding, theme)

            // ItemRowBinder decides whether the switch is visible; the click wiring is chosen from
            // the bound view state, not from the item's EndInfo directly.
            if (viewHolder.binding.endSwitch.getVisibility() == View.VISIBLE) {
                // Rows with a switch drop both click handlers, since holders are recycled and
                // could still hold handlers from a previous non-switch row.
                viewHolder.itemView.setOnClickListener(null)
                viewHolder.itemView.isClickable = false
                viewHolder.binding.endContainer.setOnClickListener(null)
                viewHolder.binding.endContainer.isClickable = false
                // The listener reads bindingAdapterPosition when the change fires, so it reports
                // the holder's current position rather than the one captured at bind time.
                viewHolder.binding.endSwitch.setOnCheckChangeListener() { _, isChecked ->
                    onCheckChanged(viewHolder.bindingAdapterPosition, isChecked)
                }
            } else {
                viewHolder.itemView.isClickable = true
                viewHolder.itemView.setOnClickListener {
                    notifyRowClicked(viewHolder.bindingAdapterPosition)
                }
                viewHolder.binding.endContainer.isClickable = true
                viewHolder.binding.endContainer.setOnClickListener {
                    notifyItemClicked(viewHolder.bindingAdapterPosition)
                }
                // Clearing the switch listener keeps a recycled holder from reporting check
                // changes for a row that no longer shows a switch.
                viewHolder.binding.endSwitch.setOnCheckChangeListener(null)
            }
        }

        inner class ItemViewHolder(val binding: com.s.kv.ListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            constructor(condensed: Boolean, parent: ViewGroup) : this(
                com.s.kv.ListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            ) {
                // Condensed rows shrink the row height, the title and subtitle text, and the four
                // icon views to the condensed dimension resources. This is done once per holder,
                // at creation.
                if (condensed) {
                    with(binding) {
                        // Gotta love updating some LayoutParams
                        with(root) {
                            layoutParams = layoutParams.apply {
                                height = parent.context.resources.getDimensionPixelOffset(
                                    R.dimen.list_item_height_condensed,
                                )
                            }
                        }
                        val condensedTextSize = parent.context.resources.getDimensionPixelSize(
                            R.dimen.list_item_text_size_condensed
                        ).toFloat()
                        // Sizes are given in raw pixels because getDimensionPixelSize already
                        // converted the dimension resource.
                        listOf(title, subtitle)
                            .forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, condensedTextSize) }
                        listOf(primaryIcon, secondaryIcon, tertiaryIcon, labelEndIcon)
                            .forEach {
                                it.layoutParams = it.layoutParams.apply {
                                    width = parent.context.resources.getDimensionPixelOffset(
                                        R.dimen.list_item_icon_size_condensed
                                    )
                                    height = parent.context.resources.getDimensionPixelOffset(
                                        R.dimen.list_item_icon_size_condensed
                                    )
                                }
                            }
                    }
                }
            }
        }

        class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
            /**
             * Both checks use full equality, so an item whose fields change is treated as a
             * different item, not as the same item with new contents.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        }
    }

    // Only onItemClick is abstract, so a lambda can implement it; end-content taps then reach the
    // same lambda unless onEndContentClick is overridden.
    fun interface ItemClickListener {
        fun onEndContentClick(item: Item, position: Int) {
            onItemClick(item, position)
        }

        fun onItemClick(item: Item, position: Int)
    }
}
