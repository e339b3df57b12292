/*
 * Describes how a payment method's label, color and icon are produced for display from a Context.
 * The resource variant looks up a color state list and a drawable from ids each time it is asked.
 * The asset-pack variant holds a color int and optional image bytes and builds the values from
 * them. Both leave the label text to the Labels entry they hold.
 */
package com.melnonex.screen

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.melnonex.common.iconFromDrawable
import okio.ByteString

internal sealed interface PaymentMethodVisuals {
    data class ResourceVisuals(
        private val labelSource: Labels.PaymentMethodLabel,
        @DrawableRes private val iconRes: Int?,
        @param:ColorRes private val colorRes: Int,
    ) : PaymentMethodVisuals {
        override fun label(context: Context): String {
            return labelSource.label(context)
        }

        override fun colorStateList(context: Context): ColorStateList {
            return context.getColorStateList(colorRes)
        }

        override fun icon(context: Context): Icon? {
            // A null iconRes gives no icon, and a drawable that fails to resolve also gives null
            // through iconFromDrawable.
            return (iconRes?.let(context::iconFromDrawable))
        }

        override fun toString(): String {
            return "OnDeviceResources(label=$labelSource, iconRes=$iconRes, colorRes=$colorRes)"
        }
    }

    data class AssetPackVisuals(
        private val labelSource: Labels.LuxePaymentMethodLabel,
        private val icon: ByteString?,
        @param:ColorInt private val colorInt: Int,
    ) : PaymentMethodVisuals {
        override fun label(context: Context): String {
            return labelSource.label(context)
        }

        override fun colorStateList(context: Context): ColorStateList {
            // Uses the one color for every state.
            return ColorStateList.valueOf(colorInt)
        }

        override fun icon(context: Context): Icon? {
            // Passes the whole byte array, from offset 0, to Icon; a null icon gives null.
            return (icon?.toByteArray()?.let { Icon.createWithData(it, 0, it.size) })
        }

        override fun toString(): String {
            return "LuxePaymentMethodAssets(label=$labelSource, icon=$icon, colorInt=$colorInt)"
        }
    }

    fun label(context: Context): String
    fun colorStateList(context: Context): ColorStateList
    fun icon(context: Context): Icon?
}
