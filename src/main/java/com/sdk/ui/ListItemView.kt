/*
 * Shows one list row whose content comes from an ItemListView.Item and whose colors come from a
 * Theme. Assigning item and calling applyTheme both lead to the companion's bind, which sets the
 * row background, title and aux text, indicator and accessory on the inflated ListItemBinding. The
 * last theme is kept in colors so that an item assigned later is drawn with it. Until a theme
 * arrives, bind runs with a null theme and skips its color steps. Click and check callbacks read
 * item when they fire, not when they are registered.
 */
package com.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.s.kv.ListItemBinding
import com.stripe.cots.R

class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedLayout(context, attrs) {
    /**
     * An item equal by == to the current one is ignored; null hides the row but leaves the old
     * views bound, and a non-null item shows the row and rebinds it with the last theme.
     */
    var item: ItemListView.Item? = null
        set(newItem) {
            if (field == newItem){
                return
            }
            field = newItem
            visibility = if (newItem != null) View.VISIBLE else View.GONE
            newItem?.let { bind(it, binding, colors) }
        }
    /**
     * Last theme given to applyTheme; null until the first call.
     */
    private var colors: Theme? = null
    /**
     * Inflated with attachToParent true, so the row layout becomes this view's child.
     */
    private val binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once from the XML attributes and may be null; when null, applyTheme leaves this view's
     * background alone.
     */
    private val backgroundColorAttr = attributes()
        .optionalThemeColor(R.styleable.StripeListItem, R.styleable.StripeListItem_backgroundThemeColor)
    init {
        // Stays hidden until a non-null item is assigned.
        setVisibility(View.GONE)
    }
    /**
     * A null callback removes that listener, and for the root and the secondary action it also
     * makes the view non-clickable.
     */
    fun setItemClickListener(
        onClick: ((ItemListView.Item?) -> Unit)?,
        onSecondaryClick: ((ItemListView.Item?) -> Unit)?,
        onCheckChanged: ((ItemListView.Item?, Boolean) -> Unit)?
    ) {
        binding.root.apply {
            setOnClickListener(onClick?.let {
                View.OnClickListener { _ -> it(this@ListItemView.item) }
            })
            // Must follow setOnClickListener, which turns clickable on, so that a null callback
            // really leaves the row non-clickable.
            setClickable(onClick != null)
        }
        binding.secondaryAction.setOnClickListener(onSecondaryClick?.let {
            View.OnClickListener { _ -> it(item) }
        })
        binding.secondaryAction.setClickable(onSecondaryClick != null)
        binding.toggle.setOnCheckChangeListener(onCheckChanged?.let {
            CompoundButton.OnCheckedChangeListener { _, checked ->
                onCheckChanged(this@ListItemView.item, checked)
            }
        })
    }

    /**
     * Stores the theme before rebinding so this rebind and any later item assignment use the same
     * colors.
     */
    override fun applyTheme(theme: Theme) {
        colors = theme
        backgroundColorAttr?.let { theme.colorOf(it) }?.let { setBackgroundColor(it.toInt()) }
        item?.let { bind(it, binding, colors) }
    }

    companion object ItemBinder {
        /**
         * Each item is bound in this order: background, texts, the default Base8 accessory text
         * color, indicator and then accessory. An Accessory.Text color overrides that default when
         * the theme resolves it.
         */
        fun bind(
            item: ItemListView.Item,
            binding: ListItemBinding,
            theme: Theme?
        ) {
            // Null when the item has no color, when there is no theme or when the theme cannot
            // resolve the color.
            val backgroundColor = item.backgroundColor()
                ?.let { color -> theme?.colorOf(color) }

            // Without a resolvable item color the root gets the themed state drawable
            if (backgroundColor == null && theme != null) {
                val background = theme.drawableOf(
                    mapOf(
                        ViewState.Pressed.PRESSED to ThemeColor.Base3,
                        ViewState.Empty.EMPTY to ThemeColor.Base1
                    ),

                    mapOf(ViewState.Empty.EMPTY to 0f)
                )

                // With a null drawable, or with an item color but no theme, no branch runs and the
                // root keeps its earlier background.
                if (background != null) {
                    binding.root.setBackground(background)
                }
            } else if (backgroundColor != null) {
                binding.root.setBackgroundColor(backgroundColor.toInt())
            }

            bindText(binding, item.textInfo(), theme)

            theme?.let {
                it.colorOf(ThemeColor.Base8)?.toInt()?.let { textColor ->
                    binding.accessoryText.setTextColor(textColor)
                }
            }

            // Icon shows the indicator icon; Dot and None hide it through bindIcon(null), and only
            // Dot shows the dot.
            when (val indicator = item.indicator()) {
                is  ItemListView.Indicator.Icon -> {
                    bindIcon(binding.indicatorIcon, indicator.icon(), theme)
                    binding.indicatorDot.visibility = View.GONE
                }
                is  ItemListView.Indicator.Dot -> {
                    bindIcon(binding.indicatorIcon, null, theme)
                    binding.indicatorDot.visibility = View.VISIBLE
                }
                is  ItemListView.Indicator.None -> {
                    bindIcon(binding.indicatorIcon, null, theme)
                    binding.indicatorDot.visibility = View.GONE
                }
            }

            // Every branch sets the visibility of all three accessory views, so nothing from an
            // earlier bind stays visible.
            when (val accessory = item.accessory()) {
                is  ItemListView.Accessory.Icons -> {
                    binding.accessoryIcons.visibility = View.VISIBLE
                    binding.accessoryText.visibility = View.GONE
                    binding.toggle.visibility = View.GONE

                    if (accessory.icon() != null) {
                        bindIcon(binding.accessoryIcon, accessory.icon(), theme)
                    } else {
                        // Fallback arrow tinted Base7; without a theme the tint is null and the
                        // drawable keeps its own colors.
                        binding.accessoryIcon.imageTintList = theme?.colorListOf(ThemeColor.Base7)
                        binding.accessoryIcon.setImageResource(R.drawable.list_item_arrow)
                    }

                    // A null second or third icon hides that view.
                    bindIcon(binding.secondAccessoryIcon, accessory.secondIcon(), theme)
                    bindIcon(binding.thirdAccessoryIcon, accessory.thirdIcon(), theme)
                }
                is  ItemListView.Accessory.Text -> {
                    binding.accessoryIcons.visibility = View.GONE
                    binding.toggle.visibility = View.GONE
                    binding.accessoryText.visibility = View.VISIBLE
                    binding.accessoryText.text = accessory.text()
                    theme?.colorOf(accessory.textColor())?.toInt()?.let { textColor ->
                        binding.accessoryText.setTextColor(textColor)
                    }
                }
                is  ItemListView.Accessory.None -> {
                    binding.accessoryIcons.visibility = View.GONE
                    binding.accessoryText.visibility = View.GONE
                    binding.toggle.visibility = View.GONE
                }
                is  ItemListView.Accessory.Toggle -> {
                    binding.accessoryIcons.visibility = View.GONE
                    binding.accessoryText.visibility = View.GONE
                    binding.toggle.visibility = View.VISIBLE
                    binding.toggle.isChecked = accessory.isChecked()
                }
            }
        }

        /**
         * The view is visible only for a non-null icon. The tint is cleared first so the Base7
         * arrow tint from the fallback branch does not carry over, then IconTint applies the theme
         * colors, which are both null when there is no theme.
         */
        private fun bindIcon(
            imageView: ImageView,
            indicator: ItemListView.IconInfo?,
            theme: Theme?
        ) {
            imageView.visibility = if (indicator is ItemListView.IconInfo) View.VISIBLE else View.GONE

            indicator?.let {
                imageView.imageTintList = null

                imageView.setImageResource(it.iconRes())

                IconTint.setTints(
                    imageView,
                    background = theme?.colorOf(it.backgroundColor()),
                    foreground = theme?.colorOf(it.foregroundColor())
                )
            }
        }

        private fun bindText(
            binding: ListItemBinding,
            info: ItemListView.TextInfo,
            theme: Theme?
        ) {
            binding.title.apply {
                // An empty title is hidden, but its text is still replaced.
                visibility = if (info.text().length > 0){
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = info.text()
                // Applied before the text color because a text appearance can set its own color,
                // which the theme color then overrides.
                info.textAppearance()?.let {
                    setTextAppearance(it)
                }
                theme?.let {
                    it.colorOf(info.textColor())?.toInt()
                        ?.let { color -> setTextColor(color) }
                }
            }
            // Only the aux view at the chosen position is filled; the other one is hidden.
            val auxView = when (info.auxPosition()) {
                (ItemListView.AuxPosition.ABOVE) -> binding.auxTextAbove.also {
                    binding.auxTextBelow.visibility = View.GONE
                }

                (ItemListView.AuxPosition.BELOW) -> binding.auxTextBelow.also {
                    binding.auxTextAbove.visibility = View.GONE
                }
            }
            auxView.apply {
                visibility = if (info.auxText().length > 0){
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = info.auxText()
                theme?.let {
                    it.colorOf(info.auxTextColor())?.toInt()
                        ?.let { color -> setTextColor(color) }
                }
            }
        }
    }
}
