/*
 * Builds a help screen for QR code payment. It has a toolbar with up navigation, three numbered
 * items, an optional description and an HTML footer whose links open intents chosen by the
 * subclass. Everything is set up once in onViewCreated from texts. Each footer link is matched to
 * a handler by comparing its href with a QrcLinkType tag. A matching link starts the intent from
 * getLinkIntent, and a link with no match is drawn as a link but does nothing.
 */
package com.zalsavel.android.qrc.ui.payment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import accessibility.AccessibilityHelper

import co.galvotor.kiosk.R

import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import com.zalsavel.android.qrc.ui.view.HtmlClickableTextViewCompat

import payment.InfoFragmentResources

import span.LinkSpan

/**
 * QR Code flow info fragment.
 *
 */
abstract class InfoFragment : Fragment() {

    /**
     * Returns the dynamic texts.
     */
    protected abstract val texts: InfoFragmentResources

    /**
     * Returns an [Intent] instance which launches the specified Qr Code link type, or null if
     * there is none.
     */
    protected abstract fun getLinkIntent(type: QrcLinkType): Intent?

    private lateinit var toolbar: Toolbar
    private lateinit var infoDescription: TextView
    private lateinit var infoFooter: HtmlClickableTextViewCompat
    private lateinit var infoContainerOne: View
    private lateinit var infoContainerTwo: View
    private lateinit var infoContainerThree: View

    /**
     * Final, so subclasses keep this layout and the ids that onViewCreated looks up.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.qrc_payment_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setTitle(texts.toolbarTitle)
        // The up arrow pops the current destination through the navigation controller.
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val infoTitle: TextView = view.findViewById(R.id.qrc_payment_info_title)
        infoTitle.setText(texts.infoTitle)

        infoContainerOne = view.findViewById(R.id.qrc_payment_info_item_1_container)
        val infoItemOne: TextView = view.findViewById(R.id.qrc_payment_info_item_1)
        infoItemOne.setText(texts.itemOne)
        // The container's description starts with the item's number, so screen readers announce
        // its place in the list.
        infoContainerOne.contentDescription = "1. ${texts.itemOne}"

        infoContainerTwo = view.findViewById(R.id.qrc_payment_info_item_2_container)
        val infoItemTwo: TextView = view.findViewById(R.id.qrc_payment_info_item_2)
        infoItemTwo.setText(texts.itemTwo)
        infoContainerTwo.contentDescription = "2. ${texts.itemTwo}"

        infoContainerThree = view.findViewById(R.id.qrc_payment_info_item_3_container)
        val infoItemThree: TextView = view.findViewById(R.id.qrc_payment_info_item_3)
        infoItemThree.setText(texts.itemThree)
        infoContainerThree.contentDescription = "3. ${texts.itemThree}"

        infoDescription = view.findViewById(R.id.qrc_payment_info_description)

        val descriptionTextId = texts.description

        // The description is optional. When it is null, GONE removes the view so it takes no
        // space.
        if (descriptionTextId != null) infoDescription.setText(descriptionTextId)
        else infoDescription.visibility = View.GONE

        val context = requireContext()

        val legalLabel = texts.footerHtml
        val linkColor = ContextCompat.getColor(context, R.color.textHighlight)
        val handlers = mutableMapOf<String, () -> Unit>()

        // Registers one handler per QrcLinkType, keyed by the type's tag, before the footer links
        // are resolved against this map.
        QrcLinkType.values().forEach { type ->
            handlers[type.tag] = {
                try {
                    // A null intent makes the click a no-op. If no activity can handle the intent,
                    // the exception is caught and the click is ignored.
                    getLinkIntent(type)?.let(::startActivity)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the link; the click is ignored.
                }
            }
        }

        // The footer HTML is parsed and its URLSpans are collected first. Their offsets are read
        // from linkHtml, because clearSpans removes every span from the copy, URLSpans included.
        // This keeps the default URL handling out, so clicks only reach the LinkSpans added below.
        val linkHtml = HtmlCompat.fromHtml(legalLabel, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val links = linkHtml.getSpans(0, linkHtml.length, URLSpan::class.java)
        val builder = SpannableStringBuilder(linkHtml)
        builder.clearSpans()

        links.forEach { link ->
            val span = LinkSpan(linkColor, handlers.getOrElse(link.url) { {} })
            // EXCLUSIVE_INCLUSIVE makes text inserted right at the end of a link join the span.
            builder.setSpan(span, linkHtml.getSpanStart(link), linkHtml.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        infoFooter = view.findViewById(R.id.qrc_payment_info_footer)
        // The text appearance is applied before the spanned text is set.
        infoFooter.setTextAppearance(R.style.TextAppearance_Otto_Regular)
        infoFooter.setSpannableHtml(builder)

        // When AccessibilityHelper reports accessibility as enabled, the three bullet views get a
        // transparent background.
        if (AccessibilityHelper.isEnabled(requireContext())) {
            val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            val bulletItem1: TextView = view.findViewById(R.id.qrc_payment_info_item_1_bullet)
            val bulletItem2: TextView = view.findViewById(R.id.qrc_payment_info_item_2_bullet)
            val bulletItem3: TextView = view.findViewById(R.id.qrc_payment_info_item_3_bullet)

            bulletItem1.setBackgroundColor(color)
            bulletItem2.setBackgroundColor(color)
            bulletItem3.setBackgroundColor(color)
        }
    }
}
