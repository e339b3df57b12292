/*
 * Builds a message box on a ConstraintLayout. The constructor reads styled attributes, inflates
 * component_message into itself, and feeds each attribute through the public setters. The message
 * type picks the background variant: bordered for static, filled for interactive, which also gets
 * raised elevation. The message style picks the background color, icon tint and text color through
 * one of five apply methods. componentAttributes is the shared state: the apply methods read
 * messageType from it, and the style setters write messageStyle into it.
 */
package com.zalsavel.ui.components.message

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import appcompatdrawables.ContextDrawables
import co.galvotor.kiosk.R
import colors.ColorResources
import imagetint.ImageTintHelper
import messageattrs.OttoMessageComponentAttributes
import resourcecolors.ResourceColors
import styleables.ListItemStyleable
import viewvisibility.ViewVisibilityHelper

public class OttoMessageComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defaultAttribute: Int = 0) : ConstraintLayout(context, attributeSet, defaultAttribute) {
    /**
     * Assigned at the start of init, before any method below reads it. The apply methods depend on
     * its messageType to choose a background.
     */
    lateinit var componentAttributes: OttoMessageComponentAttributes

    init {
        val typedArray = this.context.obtainStyledAttributes(attributeSet,
            ListItemStyleable.OttoMessageComponent)
        componentAttributes = OttoMessageComponentAttributes(typedArray)
        // Attaches the inflated layout to this view. The setters in the block below rely on this,
        // because every child-view getter searches this view's hierarchy by id.
        View.inflate(context, R.layout.component_message, this)

        with(componentAttributes) {
            val messageType = messageType
            val messageStyle = messageStyle
            componentAttributes.messageType = messageType
            componentAttributes.messageStyle = messageStyle

            // The type only decides the entry point. Both branches end in the same style dispatch,
            // and the interactive branch also sets elevation.
            when (messageType) {
                OttoMessageComponentTypes.INTERACTIVE -> {
                    setInteractiveMessageStyle(messageStyle)
                }
                OttoMessageComponentTypes.STATIC -> {
                    setStaticMessageStyle(messageStyle)
                }
            }

            // These run after the style is applied. A non-zero icon tint from the attributes
            // therefore replaces the style's tint, while zero keeps it.
            setLeadingMessageIconDrawable(leadingIconDrawable)
            setLeadingMessageIconTint(leadingIconTint)
            setTrailingMessageIconDrawable(trailingIconDrawable)
            setTrailingMessageIconTint(trailingIconTint)
            setMessageTitleText(title)
            setMessageDescriptionText(description)
            setLeadingMessageIconContentDescription(leadingIconContentDescription)
            setTrainlingMessageIconContentDescription(trailingIconContentDescription)
            setMessageTitleContentDescription(titleContentDescription)
            setMessageDescriptionContentDescription(descriptionContentDescription)
            setMessageGroupContentDescription(groupContentDescription)
        }
    }

    /**
     * Each of these getters calls findViewById on every access and caches nothing. They only find
     * their views once the layout has been inflated.
     */
    val messageTextBox: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.message_text_box)

    val trailingMessageIconView: ImageView
        get() = findViewById<ImageView>(R.id.trailing_message_icon)

    val leadingMessageIconView: ImageView
        get() = findViewById<ImageView>(R.id.leading_message_icon)

    val messageTitleView: TextView
        get() = findViewById<TextView>(R.id.message_title)

    val messageDescriptionView: TextView
        get() = findViewById<TextView>(R.id.message_description)

    /**
     * Loads the drawable through the helper and makes it this component's own background,
     * replacing whatever was set before.
     */
    private fun setMessageStyleDrawable(styleDrawable: Int) =
        ContextDrawables.getDrawable(context, styleDrawable).run {
            this@OttoMessageComponent.background = this
        }

    /**
     * An id of 0 hides the icon through the visibility helper. If the icon ends up GONE, the text
     * box's left padding becomes grid_2x so the text keeps an inset; the top, right and bottom
     * padding stay as they are. Showing the icon again later leaves that padding as set.
     */
    fun setLeadingMessageIconDrawable(drawableResId: Int) {
        with(leadingMessageIconView) {
            setImageResource(drawableResId)
            ViewVisibilityHelper.setVisible(this, drawableResId != 0)
            if (visibility == View.GONE) {
                messageTextBox.setPadding(
                    resources.getDimensionPixelSize(R.dimen.grid_2x),
                    messageTextBox.paddingTop,
                    messageTextBox.paddingRight,
                    messageTextBox.paddingBottom)
            }
        }
    }

    /**
     * The argument goes straight to ColorStateList.valueOf, so it is a color value, not a resource
     * id; the apply methods pass a color that is already resolved. Zero is treated as no tint and
     * skipped, so the previous tint stays. A fully transparent color whose value is 0 cannot be
     * set here.
     */
    fun setLeadingMessageIconTint(tintColorRes: Int) {
        val tintResolvedColor = tintColorRes.takeIf { it != 0 }
        if (tintResolvedColor != null) {
            ImageTintHelper.setImageTintList(leadingMessageIconView,
                ColorStateList.valueOf(tintResolvedColor))
        }
    }

    fun setLeadingMessageIconContentDescription(leadingMessageIconContentDescription: String?) {
        leadingMessageIconView.contentDescription = leadingMessageIconContentDescription
    }

    /**
     * Mirrors the leading setter: an id of 0 hides the icon, and when the icon is GONE the text
     * box's right padding becomes grid_2x.
     */
    fun setTrailingMessageIconDrawable(drawableResId: Int) {
        with(trailingMessageIconView) {
            setImageResource(drawableResId)
            ViewVisibilityHelper.setVisible(this, drawableResId != 0)
            if (visibility == View.GONE) {
                messageTextBox.setPadding(
                    messageTextBox.paddingLeft,
                    messageTextBox.paddingTop,
                    resources.getDimensionPixelSize(R.dimen.grid_2x),
                    messageTextBox.paddingBottom)
            }
        }
    }

    /**
     * Same rule as the leading tint: the argument is a color value, and 0 leaves the current tint
     * unchanged.
     */
    fun setTrailingMessageIconTint(tintColorRes: Int) {
        val tintResolvedColorRes = tintColorRes.takeIf { it != 0 }
        if (tintResolvedColorRes != null) {
            ImageTintHelper.setImageTintList(trailingMessageIconView,
                ColorStateList.valueOf(tintResolvedColorRes))
        }
    }

    fun setTrainlingMessageIconContentDescription(trailingIconContentDescription: String?) {
        trailingMessageIconView.contentDescription = trailingIconContentDescription
    }

    /**
     * Null or empty text hides the title. A string of only spaces still counts as non-empty and
     * shows it.
     */
    fun setMessageTitleText(message: String?) {
        with(messageTitleView) {
            text = message
            ViewVisibilityHelper.setVisible(this, !message.isNullOrEmpty())
        }
    }

    fun setMessageTitleContentDescription(messageTitleContentDescription: String?) {
        messageTitleView.contentDescription = messageTitleContentDescription
    }

    /**
     * Same visibility rule as the title: hidden for null or empty text, shown otherwise.
     */
    fun setMessageDescriptionText(description: String?) {
        with(messageDescriptionView) {
            text = description
            ViewVisibilityHelper.setVisible(this, description.isNullOrEmpty().not())
        }
    }

    fun setMessageDescriptionContentDescription(messageDescriptionContentDescription: String?) {
        messageDescriptionView.contentDescription = messageDescriptionContentDescription
    }

    /**
     * Sets the description on the whole component, separate from the descriptions on its children.
     */
    fun setMessageGroupContentDescription(messageGroupContentDescription: String?) {
        this.contentDescription = messageGroupContentDescription
    }

    /**
     * Here the argument is a color resource id, resolved against the context. The title and
     * description always get the same color.
     */
    private fun setMessageTextColor(textColorRes: Int) {
        messageTitleView.setTextColor(ColorResources.getColor(context, textColorRes))
        messageDescriptionView.setTextColor(ColorResources.getColor(context, textColorRes))
    }

    /**
     * Static messages get the bordered success background and interactive ones the filled one. The
     * icon color is resolved with a null theme and passed to both tint setters, so both icons are
     * tinted even when hidden.
     */
    fun applySuccessStyle() {
        val isStaticMessageType = componentAttributes.messageType == OttoMessageComponentTypes.STATIC
        if (isStaticMessageType) {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_success_border_small)
        } else {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_success)
        }
        val messageIconTintColor =
            ResourceColors.ThemedColors.getColor(resources, R.color.iconSuccessSmall, null)
        setLeadingMessageIconTint(messageIconTintColor)
        setTrailingMessageIconTint(messageIconTintColor)
        setMessageTextColor(R.color.textSuccess)
    }

    /**
     * Same pattern as success, using info resources. The icon color here is iconInfo rather than a
     * small variant.
     */
    fun applyInfoStyle() {
        val isStaticMessageType = componentAttributes.messageType == OttoMessageComponentTypes.STATIC
        if (isStaticMessageType) {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_info_border_small)
        } else {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_info)
        }
        val messageIconTintColor = ResourceColors.ThemedColors.getColor(resources, R.color.iconInfo, null)
        setLeadingMessageIconTint(messageIconTintColor)
        setTrailingMessageIconTint(messageIconTintColor)
        setMessageTextColor(R.color.textInfo)
    }

    /**
     * Same pattern, using warning resources and iconWarningSmall for the icons.
     */
    fun applyWarningStyle() {
        val isStaticMessageType = componentAttributes.messageType == OttoMessageComponentTypes.STATIC
        if (isStaticMessageType) {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_warning_border_small)
        } else {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_warning)
        }
        val messageIconTintColor =
            ResourceColors.ThemedColors.getColor(resources, R.color.iconWarningSmall, null)
        setLeadingMessageIconTint(messageIconTintColor)
        setTrailingMessageIconTint(messageIconTintColor)
        setMessageTextColor(R.color.textWarning)
    }

    /**
     * Same pattern, using error resources and iconErrorSmall.
     */
    fun applyErrorStyle() {
        val isStaticMessageType = componentAttributes.messageType == OttoMessageComponentTypes.STATIC
        if (isStaticMessageType) {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_error_border_small)
        } else {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_error)
        }
        val messageIconTintColor = ResourceColors.ThemedColors.getColor(resources, R.color.iconErrorSmall, null)
        setLeadingMessageIconTint(messageIconTintColor)
        setTrailingMessageIconTint(messageIconTintColor)
        setMessageTextColor(R.color.textError)
    }

    /**
     * Same pattern, using default resources and iconDefault.
     */
    fun applyDefaultStyle() {
        val isStaticMessageType = componentAttributes.messageType == OttoMessageComponentTypes.STATIC
        if (isStaticMessageType) {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_default_border_small)
        } else {
            setMessageStyleDrawable(R.drawable.background_corner_radius_medium_default)
        }
        val messageIconTintColor = ResourceColors.ThemedColors.getColor(resources, R.color.iconDefault, null)
        setLeadingMessageIconTint(messageIconTintColor)
        setTrailingMessageIconTint(messageIconTintColor)
        setMessageTextColor(R.color.textDefault)
    }

    /**
     * Records the style, then applies it without touching elevation. The background variant still
     * follows componentAttributes.messageType, so calling this on an interactive component gives
     * the filled background, not the bordered one.
     */
    fun setStaticMessageStyle(messageStyle: OttoMessageComponentStyles) {
        componentAttributes.messageStyle = messageStyle
        when (messageStyle) {
            OttoMessageComponentStyles.SUCCESS -> applySuccessStyle()
            OttoMessageComponentStyles.INFO -> applyInfoStyle()
            OttoMessageComponentStyles.WARNING -> applyWarningStyle()
            OttoMessageComponentStyles.ERROR -> applyErrorStyle()
            OttoMessageComponentStyles.DEFAULT -> applyDefaultStyle()
        }
    }

    /**
     * On every call, records the style and sets elevation to drop_shadow_elevation_level2 before
     * applying the style. No method here lowers the elevation again.
     */
    fun setInteractiveMessageStyle(messageStyle: OttoMessageComponentStyles) {
        componentAttributes.messageStyle = messageStyle
        elevation = resources.getDimension(R.dimen.drop_shadow_elevation_level2)
        when (messageStyle) {
            OttoMessageComponentStyles.SUCCESS -> applySuccessStyle()
            OttoMessageComponentStyles.INFO -> applyInfoStyle()
            OttoMessageComponentStyles.WARNING -> applyWarningStyle()
            OttoMessageComponentStyles.ERROR -> applyErrorStyle()
            OttoMessageComponentStyles.DEFAULT -> applyDefaultStyle()
        }
    }
}
