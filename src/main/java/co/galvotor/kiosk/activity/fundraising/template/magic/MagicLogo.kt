package co.galvotor.kiosk.activity.fundraising.template.magic

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.ImageService

/**
 * The page logo on the Magic fundraising template. A logo is shown either as a circular
 * image in [logoImage] or inside a bordered [card] that takes [logoImage]'s place in the
 * layout. [content] is the view below the logo whose top margin follows the card's size.
 */
class MagicLogo(private val logoImage: ImageView,
                private val content: View?) {

    /** The top margin of [content] as inflated, restored whenever [logoImage] is in place. */
    private val contentTopMargin: Int? = (content?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin

    /**
     * The bordered card, built the first time it is needed. [cardImage] is the image inside it.
     */
    private var card: CardView? = null
    private var cardImage: ImageView? = null

    /**
     * Shows [url] as the page logo.
     * - [url] is null: [logoImage] is put back in place and hidden.
     * - [url] contains "sround": loaded as a circular image with a [borderColour] border in [logoImage].
     * - otherwise: loaded into the [card], whose border is drawn in [borderColour].
     */
    fun show(url: String?, borderColour: Int) {
        val resources = logoImage.resources
        // The same border width serves as the circular image's border and as the card's content
        // padding.
        val borderPx = resources.getDimensionPixelSize(R.dimen.logo_border_width)

        // With no logo, the card is swapped back out and the content margin reset, so a later call
        // starts from the inflated layout.
        if (url == null) {
            place(logoImage)
            restoreContentMargin()
            logoImage.visibility = View.GONE
            return
        }

        // This is a case-sensitive substring match anywhere in the URL, not only in the file name.
        if (SCALLOPED_URL_PATTERN in url) {
            place(logoImage)
            restoreContentMargin()
            // Clears background, padding and outline clipping so that only the circular bitmap
            // drawn by the loader shows.
            val roundImage = logoImage.apply {
                background = null
                setPadding(0, 0, 0, 0)
                clipToOutline = false
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            roundImage.visibility = View.VISIBLE
            ImageService.loadCircularImage(url, roundImage, borderColour, borderPx.toFloat())
        } else {
            // The card is built only once, so borderPx sets its padding on the first call and
            // later calls keep that padding.
            val (card, cardImage) = ensureCard(borderPx)
            card.setCardBackgroundColor(borderColour)
            card.visibility = View.VISIBLE

            // The card takes logoImage's slot in the parent, using the copied layout params.
            place(card)

            // The image fits inside the logo height less the border on both sides, and may be
            // up to twice as wide as it is high; fitLogoCardToImage() then sizes the card to it.
            val imageHeight = resources.getDimensionPixelSize(R.dimen.template_magicLogo_height) - 2 * borderPx
            // For example, a logo height of 100 px and a border of 4 px give an image of 92 px
            // high and at most 184 px wide.
            val imageWidth = imageHeight * CARD_MAX_ASPECT_RATIO
            ImageService.loadImage(url, cardImage, imageWidth, imageHeight)
            // Each call adds a new pre-draw listener, which removes itself once the drawable is
            // present.
            fitLogoCardToImage(card, cardImage, content)
        }
    }

    /** Returns the card and its image, building them on first use. */
    private fun ensureCard(borderWidthPx: Int): Pair<CardView, ImageView> {
        // card and cardImage are always assigned together, so cardImage is non-null whenever card
        // is.
        card?.let { return it to cardImage!! }

        val context = logoImage.context
        val resources = logoImage.resources

        // Inner card: rounds the corners of the image it holds.
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        val innerCard = CardView(context, null).apply {
            radius = resources.getDimension(R.dimen.logo_corner_radius_inner)
            cardElevation = 0f
            setCardBackgroundColor(Color.TRANSPARENT)
            addView(image, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
        }
        cardImage = image

        // Outer card: its content padding leaves its background colour showing as a border
        // around the inner card.
        card = CardView(context, null).apply {
            radius = resources.getDimension(R.dimen.logo_corner_radius_outer)
            cardElevation = 0f
            setContentPadding(borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx)
            addView(innerCard, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            // Take on a copy of the logo's layout params so the card sits where the logo does.
            layoutParams = logoImage.layoutParams.copyOf()
        }
        return card!! to image
    }

    /** Returns a new layout params instance of the same type, copied from this one. */
    private fun ViewGroup.LayoutParams.copyOf(): ViewGroup.LayoutParams = when (this) {
        is ConstraintLayout.LayoutParams -> ConstraintLayout.LayoutParams(this)
        is LinearLayout.LayoutParams -> LinearLayout.LayoutParams(this)
        is ViewGroup.MarginLayoutParams -> ViewGroup.MarginLayoutParams(this)
        else -> ViewGroup.LayoutParams(this)
    }

    /**
     * Replaces whichever of [logoImage] and [card] is attached with [view], at the same
     * index in the same parent.
     */
    private fun place(view: View) {
        // If neither view is attached to a parent, there is nothing to swap and the call does
        // nothing.
        val current = listOfNotNull<View>(logoImage, card)
                .firstOrNull { it.parent != null } ?: return
        // The view is already in place, so it is not removed and re-added.
        if (current === view) return

        val parent = current.parent as ViewGroup
        val index = parent.indexOfChild(current)

        parent.removeView(current)
        // Re-adding with the view's own params keeps the card's fitted size, or logoImage's
        // original params.
        parent.addView(view, index, view.layoutParams)
    }

    /** Restores [content]'s top margin to its inflated value. */
    private fun restoreContentMargin() {
        // Nothing to restore when content is null or its inflated params had no margins.
        val topMargin = contentTopMargin ?: return
        val view = content ?: return
        val margins = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // Params are reassigned only on a change, avoiding a needless layout request.
        if (margins.topMargin != topMargin) {
            margins.topMargin = topMargin
            view.layoutParams = margins
        }
    }

    private companion object {
        /** Marker in a logo URL that selects the circular rendering. */
        private const val SCALLOPED_URL_PATTERN = "sround"

    }
}
