package com.zalsavel.ui.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import co.galvotor.kiosk.R
import o6.ListItemAttributes
import p0.ImageTintHelper
import p9.ListItemStyleable
import w6.ViewVisibilityHelper

/**
 * OttoListItemComponent is a component that can be used anywhere to provide structured layout for different
 * combinations of leading items (icon, text, primary text and secondary text) and trailing items (primary text, secondary
 * text and icon). It also supports custom-built-components for use in any variation of primary and secondary text
 * components.
 *
 * There's a variety of use cases this component can be used for, from single icons, to simple titles and subtitles,
 * to custom built-components in place of titles and subtitles.
 *
 * OttoListItemComponent is meant to be used wherever a list needs to be rendered. To optionally use custom components instead
 * of primary and secondary texts, use the following functions of this class:
 * [setLeadingPrimaryCustomLayout], [setLeadingSecondaryCustomLayout], [setTrailingPrimaryCustomLayout],
 * [setTrailingSecondaryCustomLayout]
 */
class OttoListItemComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned in init before any setter runs. Every setter and getter reads or writes
     * through it, so it must stay the first thing initialised.
     */
    private lateinit var componentAttributes: ListItemAttributes

    /**
     * The leading primary custom component
     */
    var leadingPrimaryCustomView: View? = null

    /**
     * The leading secondary custom component
     */
    var leadingSecondaryCustomView: View? = null

    /**
     * The trailing primary custom component
     */
    var trailingPrimaryCustomView: View? = null

    /**
     * The trailing secondary custom component
     */
    var trailingSecondaryCustomView: View? = null

    init {
        //Initialize state
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, ListItemStyleable.AAOttoListItemComponent)
        componentAttributes = ListItemAttributes(attributes)

        //inflate layout
        inflate(context, R.layout.component_list_item, this)

        //set item type / alignment / etc
        listItemType = componentAttributes.type
        // This reads the horizontal mode and writes it straight back, so the stored mode stays the
        // one from XML.
        val horizontalAlignment: ListItemHorizontalModes = componentAttributes.horizontalMode
        componentAttributes.horizontalMode = horizontalAlignment

        //Update constraint helpers limits
        val guidelineConstraintSet = ConstraintSet()
        guidelineConstraintSet.d(this)
        when (horizontalAlignment) {
            ListItemHorizontalModes.MORE_LEFT_SMALL_RIGHT -> {
                guidelineConstraintSet.n(
                    6.2f, R.id.list_item_leading_primary_secondary_container
                )
                guidelineConstraintSet.n(
                    3.8f, R.id.list_item_trailing_primary_secondary_container
                )
            }

            ListItemHorizontalModes.EVEN -> {
                guidelineConstraintSet.n(
                    5f, R.id.list_item_leading_primary_secondary_container
                )
                guidelineConstraintSet.n(
                    5f, R.id.list_item_trailing_primary_secondary_container
                )
            }

            ListItemHorizontalModes.MORE_RIGHT_SMALL_LEFT -> {
                val spaceLeft = componentAttributes.spacing
                // The two shares always add up to 10, like the fixed pairs 6.2/3.8 and 5/5 above.
                // For example, a spacing of 7 gives 7 to the leading container and 3 to the
                // trailing one. A spacing above 10 would make the trailing share negative.
                val spaceRight = 10 - spaceLeft
                guidelineConstraintSet.n(
                    spaceLeft.toFloat(), R.id.list_item_leading_primary_secondary_container
                )
                guidelineConstraintSet.n(
                    spaceRight.toFloat(), R.id.list_item_trailing_primary_secondary_container
                )
            }
        }
        guidelineConstraintSet.a(this)

        // set values from XML
        setLeadingIconSize(componentAttributes.iconSize)
        // Alignment is applied before any text setter, because every text setter calls
        // updateLayout, which reapplies the alignment stored here.
        setLeadingContainerAlignment(componentAttributes.leadingContainerAlignment)
        setLeadingIconDrawable(componentAttributes.leadingIconRes)
        setLeadingIconTint(componentAttributes.leadingIconTint)
        setLeadingText(componentAttributes.leadingText)
        setLeadingTextColor(componentAttributes.leadingTextColor)
        setLeadingPrimaryText(componentAttributes.leadingPrimaryText)
        setLeadingPrimaryTextColor(componentAttributes.leadingPrimaryTextColor)
        setLeadingPrimaryTexAppearance(componentAttributes.leadingPrimaryTextAppearance)
        setLeadingPrimaryCustomLayout(componentAttributes.leadingPrimaryCustomLayout)
        setLeadingSecondaryText(componentAttributes.leadingSecondaryText)
        setLeadingSecondaryTextColor(componentAttributes.leadingSecondaryTextColor)
        setLeadingSecondaryTexAppearance(componentAttributes.leadingSecondaryTextAppearance)
        setLeadingSecondaryCustomLayout(componentAttributes.leadingSecondaryCustomLayout)
        setTrailingPrimaryText(componentAttributes.trailingPrimaryText)
        setTrailingPrimaryTextColor(componentAttributes.trailingPrimaryTextColor)
        setTrailingPrimaryTexAppearance(componentAttributes.trailingPrimaryTextAppearance)
        setTrailingPrimaryCustomLayout(componentAttributes.trailingPrimaryCustomLayout)
        setTrailingSecondaryText(componentAttributes.trailingSecondaryText)
        setTrailingSecondaryTextColor(componentAttributes.trailingSecondaryTextColor)
        setTrailingSecondaryTexAppearance(componentAttributes.trailingSecondaryTextAppearance)
        setTrailingSecondaryCustomLayout(componentAttributes.trailingSecondaryCustomLayout)
        // This runs after listItemType is set. On a COMPLIANT item the icon from XML is ignored
        // and the view stays hidden.
        setTrailingIconDrawable(componentAttributes.trailingIconRes)
        setTrailingIconTint(componentAttributes.trailingIconTint)
        setLeadingIconContentDescription(componentAttributes.leadingIconContentDescription)
        setLeadingTextContentDescription(componentAttributes.leadingTextContentDescription)
        setLeadingPrimaryTextContentDescription(componentAttributes.leadingPrimaryTextContentDescription)
        setLeadingSecondaryTextContentDescription(componentAttributes.leadingSecondaryTextContentDescription)
        setTrailingPrimaryTextContentDescription(componentAttributes.trailingPrimaryTextContentDescription)
        setTrailingSecondaryTextContentDescription(componentAttributes.trailingSecondaryTextContentDescription)
        setTrailingIconContentDescription(componentAttributes.trailingIconContentDescription)
        setGroupContentDescription(componentAttributes.groupContentDescription)
    }

    /**
     * This recomputes the vertical constraints from the current visibility of the text containers.
     * Every text or custom layout setter calls it, so the layout follows the last change.
     */
    private fun updateLayout() {
        val leadingIsVisible =
            leadingPrimaryContainer.visibility == VISIBLE || leadingSecondaryContainer.visibility == VISIBLE
        val trailingIsVisible =
            trailingPrimaryContainer.visibility == VISIBLE || trailingSecondaryContainer.visibility == VISIBLE
        val itemHasPrimaryOrSecondaryText = leadingIsVisible || trailingIsVisible
        val trailingContainerIsVisible = trailingPrimarySecondaryContainer.visibility == VISIBLE
        // The leading alignment is reapplied first, so its constraint changes are already in place
        // when this method builds its own set from the view below.
        setLeadingContainerAlignment(componentAttributes.leadingContainerAlignment)

        // if item has primary or secondary adjust the layout accordingly
        val guidelineConstraintSet = ConstraintSet()
        guidelineConstraintSet.d(this)
        // When any primary or secondary text is shown, the leading text block is not pinned to the
        // bottom. When nothing is shown, the leading container and text block are pinned top and
        // bottom.
        if (itemHasPrimaryOrSecondaryText) {
            guidelineConstraintSet.c(
                R.id.list_item_leading_primary_secondary_container, ConstraintSet.BOTTOM
            )
        } else {
            guidelineConstraintSet.f(
                R.id.list_item_leading_container, ConstraintSet.TOP,
                ConstraintSet.TOP
            )
            guidelineConstraintSet.f(
                R.id.list_item_leading_container,
                ConstraintSet.BOTTOM, ConstraintSet.BOTTOM
            )
            guidelineConstraintSet.f(
                R.id.list_item_leading_primary_secondary_container,
                ConstraintSet.BOTTOM, ConstraintSet.BOTTOM
            )
        }
        // The trailing icon is left unpinned at the bottom only when there is text and the
        // trailing text block is visible. Otherwise it is pinned to the bottom.
        if (itemHasPrimaryOrSecondaryText && trailingContainerIsVisible) {
            guidelineConstraintSet.c(
                R.id.list_item_trailing_icon_imageview,
                ConstraintSet.BOTTOM
            )
        } else {
            guidelineConstraintSet.f(
                R.id.list_item_trailing_icon_imageview,
                ConstraintSet.BOTTOM, ConstraintSet.BOTTOM
            )
        }
        guidelineConstraintSet.a(this)
    }

    // region STYLING...
    /**
     * The list item horizontal layout mode, one of [ListItemHorizontalModes] modes
     */
    val listItemHorizontalMode: ListItemHorizontalModes
        get() = componentAttributes.horizontalMode

    /**
     * Each assignment resets the minimum height and padding for the new type. COMPLIANT does not
     * set a background, so switching from INTERACTIVE to COMPLIANT keeps the ripple background
     * already set.
     */
    var listItemType: ListItemTypes
        /**
         * The [ListItemTypes] set for this item
         */
        get() = componentAttributes.type
        /**
         * Sets the list item type for this item
         *
         * @param itemType One of [ListItemTypes] types
         */
        set(itemType) {
            componentAttributes.type = itemType
            // These are pixel sizes from grid dimension resources. INTERACTIVE uses grid_8x height
            // and grid_2x padding all round. COMPLIANT uses grid_6x height with grid_1p5x top and
            // bottom padding.
            val doubleGrid = resources.getDimensionPixelSize(R.dimen.grid_2x)
            val grid1p5 = resources.getDimensionPixelSize(R.dimen.grid_1p5x)
            val grid8 = resources.getDimensionPixelSize(R.dimen.grid_8x)
            val grid6 = resources.getDimensionPixelSize(R.dimen.grid_6x)
            when (itemType) {
                ListItemTypes.INTERACTIVE -> {
                    minHeight = grid8
                    setPadding(doubleGrid, doubleGrid, doubleGrid, doubleGrid)
                    // Add ripple effect
                    val selectableItemBackgroundBorderless = TypedValue()
                    // Passing true resolves theme references, so resourceId points at the actual
                    // drawable used for the ripple.
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        selectableItemBackgroundBorderless, true
                    )
                    setBackgroundResource(selectableItemBackgroundBorderless.resourceId)
                }

                ListItemTypes.COMPLIANT -> {
                    minHeight = grid6
                    setPadding(doubleGrid, grid1p5, doubleGrid, grid1p5)
                }
            }
        }

    /**
     * Sets a content description for this group and makes the group focusable.
     *
     * @param contentDescription Content description
     */
    fun setGroupContentDescription(contentDescription: String?) {
        //Correctly set as accessible or not based on children setting
        leadingPrimarySecondaryContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
        // Both text blocks are reset to AUTO, so their children decide for themselves whether they
        // are announced.
        trailingPrimarySecondaryContainer.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_AUTO
        // The whole item is always made focusable, even when no description is given.
        isFocusable = true
        //Override group content description if provided
        if (!contentDescription.isNullOrEmpty()) {
            // A null or empty description leaves any existing content description untouched.
            setContentDescription(contentDescription)
        }
    }

    /**
     * Sets the vertical alignment of the container containing the icon and text / subtext
     *
     * @param type One of [ListItemLeadingContainerAlignment] types
     */
    fun setLeadingContainerAlignment(type: ListItemLeadingContainerAlignment) {
        // The choice is stored, so updateLayout can reapply it later.
        componentAttributes.leadingContainerAlignment = type
        val guidelineConstraintSet = ConstraintSet()
        guidelineConstraintSet.d(this)
        // Both vertical constraints are removed first, so switching between START, MIDDLE and END
        // never leaves a constraint behind from the previous alignment.
        guidelineConstraintSet.c(R.id.list_item_leading_container, ConstraintSet.TOP)
        guidelineConstraintSet.c(R.id.list_item_leading_container, ConstraintSet.BOTTOM)
        when (type) {
            ListItemLeadingContainerAlignment.START ->
                guidelineConstraintSet.f(
                    R.id.list_item_leading_container, ConstraintSet.TOP,
                    ConstraintSet.TOP
                )

            ListItemLeadingContainerAlignment.MIDDLE -> {
                guidelineConstraintSet.f(
                    R.id.list_item_leading_container, ConstraintSet.TOP,
                    ConstraintSet.TOP
                )
                guidelineConstraintSet.f(
                    R.id.list_item_leading_container, ConstraintSet.BOTTOM,
                    ConstraintSet.BOTTOM
                )
            }

            ListItemLeadingContainerAlignment.END -> guidelineConstraintSet.f(
                R.id.list_item_leading_container,
                ConstraintSet.BOTTOM, ConstraintSet.BOTTOM
            )
        }
        guidelineConstraintSet.a(this)
    }

    // endregion
    // region Leading...
    /**
     * The wrapper container for the leading icon and any text/subtext configuration
     *
     * @return The leading container
     */
    val leadingContainer: View
        get() = findViewById(R.id.list_item_leading_container)

    /**
     * The leading icon image view
     */
    val leadingIconView: ImageView
        get() = findViewById(R.id.list_item_leading_icon_imageview)


    /**
     * Sets the leading size drawable based on a [ListItemIconSize] type
     *
     * @param type One of [ListItemIconSize] types
     */
    fun setLeadingIconSize(type: ListItemIconSize) {
        // Only SMALL uses a dedicated icon dimension. MEDIUM and LARGE reuse grid_3x and grid_5x,
        // and width and height are always equal.
        val itemSize = when (type) {
            ListItemIconSize.SMALL -> resources.getDimensionPixelSize(R.dimen.icon_size_small)
            ListItemIconSize.MEDIUM -> resources.getDimensionPixelSize(R.dimen.grid_3x)
            ListItemIconSize.LARGE -> resources.getDimensionPixelSize(R.dimen.grid_5x)
        }
        leadingIconView.layoutParams.width = itemSize
        leadingIconView.layoutParams.height = itemSize

    }

    /**
     * Sets the leading drawable icon
     *
     * @param drawableResId Drawable icon to be set
     */
    fun setLeadingIconDrawable(@DrawableRes drawableResId: Int) {
        leadingIconView.setImageResource(drawableResId)
        // A resource id of 0 means no icon, and the image view is hidden.
        ViewVisibilityHelper.setVisible(leadingIconView, drawableResId != 0)

        //Show leading container when icon is provided even if there's no text
        ViewVisibilityHelper.setVisible(
            leadingContainer,
            !(drawableResId == 0 && leadingTextView.text.isNullOrEmpty())
        )
    }

    /**
     * Sets the leading drawable icon
     *
     * @param drawable Drawable icon to be set
     */
    fun setLeadingIconDrawable(drawable: Drawable?) {
        leadingIconView.setImageDrawable(drawable)
        ViewVisibilityHelper.setVisible(leadingIconView, drawable != null)

        //Show leading container when icon is provided even if there's no text
        ViewVisibilityHelper.setVisible(
            leadingContainer,
            !(drawable == null && leadingTextView.text.isNullOrEmpty())
        )
    }

    /**
     * Sets the leading drawable icon tint color
     *
     * @param drawableTintResColor A color tint
     */
    fun setLeadingIconTint(@ColorInt drawableTintResColor: Int) {
        // A tint of 0 is treated as unset and is skipped, so a previously applied tint stays in
        // place.
        if (drawableTintResColor != 0) {
            ImageTintHelper.setImageTintList(
                leadingIconView,
                ColorStateList.valueOf(drawableTintResColor)
            )
        }
    }

    /**
     *  The leading text view
     */
    val leadingTextView: TextView
        get() = findViewById(R.id.list_item_leading_text_textview)

    /**
     * Sets the leading text
     *
     * @param text Text to be set for this leading icon
     */
    fun setLeadingText(text: String?) {
        leadingTextView.text = text
        // An empty string hides the text view just as null does.
        ViewVisibilityHelper.setVisible(leadingTextView, !text.isNullOrEmpty())

        //Show leading container when text is provided even if there's no icon
        ViewVisibilityHelper.setVisible(
            leadingContainer,
            !(text.isNullOrEmpty() && leadingIconView.visibility != VISIBLE)
        )
    }

    /**
     * Sets the leading text color
     *
     * @param textColor Color to be set for this leading text
     */
    fun setLeadingTextColor(@ColorInt textColor: Int) {
        // A color of 0 is treated as unset, so the current text color is kept.
        if (textColor != 0) {
            leadingTextView.setTextColor(textColor)
        }
    }

    /**
     * The leading primary text view
     *
     * @return The leading primary text view
     */
    val leadingPrimaryTextView: TextView
        get() = findViewById(R.id.list_item_leading_primary_text_textview)

    /**
     * Sets the leading primary text
     *
     * @param text Text to be set
     */
    fun setLeadingPrimaryText(text: String?) {
        leadingPrimaryTextView.text = text
        // The text view is hidden when the text is null or empty. Its container stays visible if a
        // custom view was inflated into it.
        ViewVisibilityHelper.setVisible(leadingPrimaryTextView, !text.isNullOrEmpty())

        //Show leading primary container when there's a text or custom view
        ViewVisibilityHelper.setVisible(
            leadingPrimaryContainer,
            !text.isNullOrEmpty() || leadingPrimaryCustomView != null
        )

        //Show leading primary secondary container when primary or secondary container are visible
        ViewVisibilityHelper.setVisible(
            leadingPrimarySecondaryContainer,
            leadingPrimaryContainer.visibility == VISIBLE || leadingSecondaryContainer.visibility == VISIBLE
        )
        updateLayout()
    }

    /**
     * The leading primary container
     */
    val leadingPrimaryContainer: LinearLayoutCompat
        get() = findViewById(R.id.list_item_leading_primary_container)

    /**
     * Sets the leading primary text color
     *
     * @param textColor Color to be set for this text
     */
    fun setLeadingPrimaryTextColor(@ColorInt textColor: Int) {
        if (textColor != 0) {
            leadingPrimaryTextView.setTextColor(textColor)
        }
    }

    /**
     * Sets the leading primary text appearance
     *
     * @param textAppearance Text appearance style to be set for this text
     */
    fun setLeadingPrimaryTexAppearance(@StyleRes textAppearance: Int?) {
        // Null means no appearance was given, and the current style is kept.
        if (textAppearance != null) {
            leadingPrimaryTextView.setTextAppearance(textAppearance)
        }
    }

    /**
     * The leading secondary text view
     *
     * @return The leading secondary text view
     */
    val leadingSecondaryTextView: TextView
        get() = findViewById(R.id.list_item_leading_secondary_text_textview)

    /**
     * Sets the leading secondary text
     *
     * @param text Text to be set
     */
    fun setLeadingSecondaryText(text: String?) {
        leadingSecondaryTextView.text = text
        ViewVisibilityHelper.setVisible(leadingSecondaryTextView, !text.isNullOrEmpty())

        //Show leading secondary container when there's a text or custom view
        ViewVisibilityHelper.setVisible(
            leadingSecondaryContainer,
            !text.isNullOrEmpty() || leadingSecondaryCustomView != null
        )

        //Show leading primary secondary container when primary or secondary container are visible
        ViewVisibilityHelper.setVisible(
            leadingPrimarySecondaryContainer,
            leadingPrimaryContainer.visibility == VISIBLE || leadingSecondaryContainer.visibility == VISIBLE
        )
        updateLayout()
    }

    /**
     * A container that holds a secondary text view
     *
     * @return The leading secondary text view container
     */
    val leadingSecondaryContainer: LinearLayoutCompat
        get() = findViewById<LinearLayoutCompat>(R.id.list_item_leading_secondary_container)

    /**
     * Sets the leading secondary text color
     *
     * @param textColor Color to be set for this text
     */
    fun setLeadingSecondaryTextColor(@ColorInt textColor: Int) {
        if (textColor != 0) {
            leadingSecondaryTextView.setTextColor(textColor)
        }
    }

    /**
     * Sets the leading secondary text appearance
     *
     * @param textAppearance Text appearance style to be set for this text
     */
    fun setLeadingSecondaryTexAppearance(@StyleRes textAppearance: Int?) {
        if (textAppearance != null) {
            leadingSecondaryTextView.setTextAppearance(textAppearance)
        }
    }

    /**
     * The leading container for both primary and secondary text views
     *
     * @return The primary and secondary container
     */
    val leadingPrimarySecondaryContainer: ConstraintLayout
        get() = findViewById(R.id.list_item_leading_primary_secondary_container)

    /**
     * Sets the leading primary custom layout
     *
     * @param customLayout The custom layout resource Id
     */
    fun setLeadingPrimaryCustomLayout(@LayoutRes customLayout: Int?) {
        // A null or 0 id does nothing and never clears an earlier custom view. Inflating with a
        // parent attaches the layout to the container and returns the container itself, so the
        // field holds the container. Calling this again adds another child.
        if (customLayout != null && customLayout != 0) {
            leadingPrimaryCustomView = LayoutInflater.from(context).inflate(
                customLayout, leadingPrimaryContainer
            )
            // Only the primary container is made visible here. The visibility of the outer leading
            // text block is not recomputed.
            ViewVisibilityHelper.setVisible(leadingPrimaryContainer, true)
            updateLayout()
        }
    }

    /**
     * Sets the leading secondary custom layout
     *
     * @param customLayout The custom layout resource Id
     */
    fun setLeadingSecondaryCustomLayout(@LayoutRes customLayout: Int?) {
        // This follows the same rules as the primary version. Null or 0 is ignored, the field
        // holds the container, and repeated calls add children.
        if (customLayout != null && customLayout != 0) {
            leadingSecondaryCustomView = LayoutInflater.from(context).inflate(
                customLayout, leadingSecondaryContainer
            )
            ViewVisibilityHelper.setVisible(leadingSecondaryContainer, true)
            updateLayout()
        }
    }

    // endregion
    // region Trailing...
    /**
     * The trailing primary text view
     *
     * @return The trailing primary text view
     */
    val trailingPrimaryTextView: TextView
        get() = findViewById(R.id.list_item_trailing_primary_text_textview)

    /**
     * Sets the trailing primary text
     *
     * @param text Text to be set
     */
    fun setTrailingPrimaryText(text: String?) {
        trailingPrimaryTextView.text = text
        ViewVisibilityHelper.setVisible(trailingPrimaryTextView, !text.isNullOrEmpty())

        //Show trailing primary container when there's a text or custom view
        ViewVisibilityHelper.setVisible(
            trailingPrimaryContainer,
            !text.isNullOrEmpty() || trailingPrimaryCustomView != null
        )

        //Show trailing primary secondary container when primary or secondary container are visible
        ViewVisibilityHelper.setVisible(
            trailingPrimarySecondaryContainer,
            trailingPrimaryContainer.visibility == VISIBLE || trailingSecondaryContainer.visibility == VISIBLE
        )
        // The trailing block is recomputed after every text change, so updateLayout sees the new
        // visibility.
        updateLayout()
    }

    /**
     * The trailing primary container that holds the primary text view
     * @return The trailing primary container
     */
    val trailingPrimaryContainer: LinearLayoutCompat
        get() = findViewById(R.id.list_item_trailing_primary_container)

    /**
     * Sets the trailing primary text color
     *
     * @param textColor Color to be set for this text
     */
    fun setTrailingPrimaryTextColor(@ColorInt textColor: Int) {
        if (textColor != 0) {
            trailingPrimaryTextView.setTextColor(textColor)
        }
    }

    /**
     * Sets the trailing primary text appearance
     *
     * @param textAppearance Text appearance style to be set for this text
     */
    fun setTrailingPrimaryTexAppearance(@StyleRes textAppearance: Int?) {
        if (textAppearance != null) {
            trailingPrimaryTextView.setTextAppearance(textAppearance)
        }
    }

    /**
     * The trailing secondary text view
     *
     * @return The trailing secondary text view
     */
    val trailingSecondaryTextView: TextView
        get() = findViewById(R.id.list_item_trailing_secondary_text_textview)

    /**
     * Sets the trailing secondary text
     *
     * @param text Text to be set
     */
    fun setTrailingSecondaryText(text: String?) {
        trailingSecondaryTextView.text = text
        ViewVisibilityHelper.setVisible(trailingSecondaryTextView, !text.isNullOrEmpty())

        //Show trailing secondary container when there's a text or custom view
        ViewVisibilityHelper.setVisible(
            trailingSecondaryContainer,
            !text.isNullOrEmpty() || trailingSecondaryCustomView != null
        )

        //Show trailing primary secondary container when primary or secondary container are visible
        ViewVisibilityHelper.setVisible(
            trailingPrimarySecondaryContainer,
            trailingPrimaryContainer.visibility == VISIBLE || trailingSecondaryContainer.visibility == VISIBLE
        )
        updateLayout()
    }

    /**
     * The trailing secondary container that holds the secondary text view
     * @return The trailing secondary container
     */
    val trailingSecondaryContainer: LinearLayoutCompat
        get() = findViewById(R.id.list_item_trailing_secondary_container)

    /**
     * Sets the trailing secondary text color
     *
     * @param textColor Color to be set for this text
     */
    fun setTrailingSecondaryTextColor(@ColorInt textColor: Int) {
        if (textColor != 0) {
            trailingSecondaryTextView.setTextColor(textColor)
        }
    }

    /**
     * Sets the trailing secondary text appearance
     *
     * @param textAppearance Text appearance style to be set for this text
     */
    fun setTrailingSecondaryTexAppearance(@StyleRes textAppearance: Int?) {
        if (textAppearance != null) {
            trailingSecondaryTextView.setTextAppearance(textAppearance)
        }
    }

    /**
     * The trailing container for both primary and secondary text views
     *
     * @return The primary and secondary container for trailing elements
     */
    val trailingPrimarySecondaryContainer: View
        get() = findViewById(R.id.list_item_trailing_primary_secondary_container)

    /**
     * Sets the trailing primary custom layout
     *
     * @param customLayout The custom layout resource Id
     */
    fun setTrailingPrimaryCustomLayout(@LayoutRes customLayout: Int?) {
        // This follows the same rules as the leading custom layouts. Null or 0 is ignored, the
        // field holds the container, and repeated calls add children.
        if (customLayout != null && customLayout != 0) {
            trailingPrimaryCustomView = LayoutInflater.from(context).inflate(
                customLayout, trailingPrimaryContainer
            )
            ViewVisibilityHelper.setVisible(trailingPrimaryContainer, true)
            updateLayout()
        }
    }

    /**
     * Sets the trailing secondary custom layout
     *
     * @param customLayout The custom layout resource Id
     */
    fun setTrailingSecondaryCustomLayout(@LayoutRes customLayout: Int?) {
        if (customLayout != null && customLayout != 0) {
            trailingSecondaryCustomView = LayoutInflater.from(context).inflate(
                customLayout, trailingSecondaryContainer
            )
            ViewVisibilityHelper.setVisible(trailingSecondaryContainer, true)
            updateLayout()
        }
    }

    /**
     * The trailing icon view
     */
    val trailingIconView: ImageView
        get() = findViewById(R.id.list_item_trailing_icon_imageview)

    /**
     * Sets the trailing drawable icon
     *
     * @param drawableResId Drawable icon to be set
     */
    fun setTrailingIconDrawable(@DrawableRes drawableResId: Int) {
        // only need to show trailing icon on interactive type items
        if (componentAttributes.type == ListItemTypes.INTERACTIVE && drawableResId != 0) {
            trailingIconView.setImageResource(drawableResId)
            ViewVisibilityHelper.setVisible(trailingIconView, true)
            updateLayout()
        }
    }

    /**
     * This is the drawable form of the method above. A null drawable or a non-INTERACTIVE type
     * leaves the icon as it is.
     */
    fun setTrailingIconDrawable(drawable: Drawable?) {
        // only need to show trailing icon on interactive type items
        if (componentAttributes.type == ListItemTypes.INTERACTIVE && drawable != null) {
            trailingIconView.setImageDrawable(drawable)
            ViewVisibilityHelper.setVisible(trailingIconView, true)
            updateLayout()
        }
    }

    /**
     * Sets the trailing drawable icon tint color
     *
     * @param drawableTintColorResColor A color tint
     */
    fun setTrailingIconTint(@ColorInt drawableTintColorResColor: Int) {
        // A tint of 0 is skipped, and any earlier tint stays in place.
        if (drawableTintColorResColor != 0) {
            ImageTintHelper.setImageTintList(
                trailingIconView,
                ColorStateList.valueOf(drawableTintColorResColor)
            )
        }
    }
    // endregion
    /**
     * Sets the leading icon's content description.
     *
     * @param iconContentDescription Icon content description
     */
    fun setLeadingIconContentDescription(iconContentDescription: String?) {
        // Null clears the description on the icon.
        leadingIconView.contentDescription = iconContentDescription
    }

    /**
     * Sets the leading text content description
     * @param textContentDescription Leading text content description
     */
    fun setLeadingTextContentDescription(textContentDescription: String?) {
        leadingTextView.contentDescription = textContentDescription
    }

    /**
     * Sets the leading primary text content description
     * @param primaryTextContentDescription Leading primary text content description
     */
    fun setLeadingPrimaryTextContentDescription(primaryTextContentDescription: String?) {
        leadingPrimaryTextView.contentDescription = primaryTextContentDescription
    }

    /**
     * Sets the leading secondary text content description
     * @param secondaryTextContentDescription Leading secondary text content description
     */
    fun setLeadingSecondaryTextContentDescription(secondaryTextContentDescription: String?) {
        leadingSecondaryTextView.contentDescription = secondaryTextContentDescription
    }

    /**
     * Sets the trailing primary text content description
     * @param primaryTextContentDescription Trailing primary text content description
     */
    fun setTrailingPrimaryTextContentDescription(primaryTextContentDescription: String?) {
        trailingPrimaryTextView.contentDescription = primaryTextContentDescription
    }

    /**
     * Sets the trailing secondary text content description
     * @param secondaryTextContentDescription Trailing secondary text content description
     */
    fun setTrailingSecondaryTextContentDescription(secondaryTextContentDescription: String?) {
        trailingSecondaryTextView.contentDescription = secondaryTextContentDescription
    }

    /**
     * Sets the trailing icon content description
     * @param iconContentDescription Trailing icon content description
     */
    fun setTrailingIconContentDescription(iconContentDescription: String?) {
        trailingIconView.contentDescription = iconContentDescription
    }

}
