@file:JvmName("MagicLogoKt")

package co.galvotor.kiosk.activity.fundraising.template.magic

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import co.galvotor.kiosk.R

import kotlin.math.min
import kotlin.math.roundToInt

/** How wide, relative to the logo placeholder's height, the card is allowed to be. */
internal const val CARD_MAX_ASPECT_RATIO = 2

/**
 * Once [image] has a drawable, resizes [card] to the image's aspect ratio within the logo box
 * plus the border. When [card] hangs below the banner image, it is centred on the banner's
 * bottom edge and [content]'s top margin is set to clear it.
 */
fun fitLogoCardToImage(card: View, image: ImageView, content: View?) {
    val resources = card.resources
    val borderWidth = resources.getDimensionPixelSize(R.dimen.logo_border_width)
    val boxDimension = resources.getDimensionPixelSize(R.dimen.template_magicLogo_height) - 2 * borderWidth
    val boxMax = boxDimension * CARD_MAX_ASPECT_RATIO
    val marginOffsetPx = resources.getDimensionPixelSize(R.dimen.template_magicLogo_marginOffset)
    val resizeThresholdPx = marginOffsetPx + resources.getDimensionPixelSize(R.dimen.template_magicLogo_offset)

    image.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Until a drawable arrives, the frame draws normally and the listener keeps waiting.
            val drawable = image.drawable ?: return true
            // The listener is removed before the size check, so it runs only once; a drawable with
            // no intrinsic size leaves the card unchanged.
            image.viewTreeObserver.removeOnPreDrawListener(this)
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return true
            val imageRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()

            // The image fills the box height unless that would exceed the maximum width. For
            // example, with a 92 px box (max 184 px) and a ratio of 3, the height is min(92, 61.3)
            // = 61 and the width is 184.
            val contentHeight = min(boxDimension.toFloat(), boxMax / imageRatio).roundToInt()
            val contentWidth = (contentHeight * imageRatio).roundToInt()

            val frame = card.layoutParams as ViewGroup.MarginLayoutParams
            // The border is added back on each side around the fitted image.
            frame.width = contentWidth + 2 * borderWidth
            frame.height = contentHeight + 2 * borderWidth
            if (content != null && frame is ConstraintLayout.LayoutParams &&
                    frame.topToBottom == R.id.bannerImage
            ) {
                // Centre the card on the banner's bottom edge and push the content below it.
                frame.topMargin = -frame.height / 2
                val margins = (content.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Content starts below the half of the card that hangs under the banner, plus
                    // the two offset dimensions.
                    topMargin = frame.height / 2 + resizeThresholdPx
                }
                content.layoutParams = margins
            }
            card.layoutParams = frame
            // Returning false cancels this frame, so the next draw uses the new size.
            return false
        }
    })
}
