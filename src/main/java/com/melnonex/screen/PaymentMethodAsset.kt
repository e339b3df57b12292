package com.melnonex.screen

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.melnonex.common.TextResource
import okio.ByteString

internal sealed interface PaymentMethodAsset {

    /**
     * Assets given as Android resource ids.
     *
     * @param nameRes String resource for the name.
     * @param descriptionRes String resource for the optional description.
     * @param iconRes Drawable resource for the icon.
     * @param colorRes Color resource for the color.
     */
    data class OnDeviceResources(
        val nameRes: Int,
        val descriptionRes: Int?,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
    ) : PaymentMethodAsset {
        /**
         * The name stays a resource id and is resolved at display time.
         */
        override fun payWithMessage(): TextResource {
            return Labels.PayWithMessage(nameRes)
        }
    }

    /**
     * Assets given as values and image data.
     *
     * @property name The name of the payment method.
     * @property description An optional description.
     * @property icon The payment method icon image data.
     * @property color The color, as a color int.
     */
    data class AssetPack(
        val name: String,
        val description: String?,
        val icon: ByteString,
        @param:ColorInt val color: Int,
    ) : PaymentMethodAsset {
        /**
         * Uses the Luxe message because the name is already a plain string.
         */
        override fun payWithMessage(): TextResource {
            return Labels.LuxePayWithMessage(name)
        }

        /**
         * Reports the pack under a Luxe name rather than the class name.
         */
        override fun toString(): String {
            return "LuxePaymentMethodAssetPack(name=$name, description=$description, icon=$icon, color=$color)"
        }
    }

    fun payWithMessage(): TextResource
}
