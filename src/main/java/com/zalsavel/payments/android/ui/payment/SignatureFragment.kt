/*
 * Shows the signature-capture screen of a payment: the card's brand and last digits, the formatted
 * amount and the merchant name, above a signature pad with a tiled pattern background. onCreate
 * holds back the enter transition for up to one second, and onStatusChanged releases it once the
 * payment status has filled the views. Each status update also stores a SignatureEvent built from
 * the payment and transaction, which reportErasedSignatureEvent forwards to the SDK's payment
 * coordinator when called. The pad's content-changed callback keeps the clear and done buttons in
 * step with its clear mode.
 */
package com.zalsavel.payments.android.ui.payment

import android.content.Context
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import b5.PaymentEvents
import c6.SdkHolder
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.models.view.SignatureView
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import d6.ReaderListEventSink
import d6.ReaderListEvents
import e5.Transaction2
import i6.SignatureClearListener
import i6.SignatureBackListener
import i6.SignatureNextListener
import i6.SignaturePatternDrawable
import m3.announce
import m6.AmountFormatter
import m6.drawable
import w1.g_2
import w6.withUserAction
import java.util.concurrent.TimeUnit

class SignatureFragment : PaymentFragment() {

    lateinit var signatureView: SignatureView
    lateinit var cardLastDigitsTextView: TextView
    lateinit var signatureAmountTextView: TextView
    lateinit var signatureMerchantNameTextView: TextView
    /**
     * Stays null until the first onStatusChanged, and is replaced on every update, so
     * reportErasedSignatureEvent always sends the latest payment and transaction.
     */
    var signatureEvent: ReaderListEvents.ReaderListEventsHolder.SignatureEvent? = null

    /**
     * Re-sends the SignatureEvent stored by the latest status update to the payment coordinator;
     * does nothing until a status update has arrived. Throws ZalsaVelSDKNotInitializedException
     * when the SDK holder has no instance.
     */
    val reportErasedSignatureEvent = {
        signatureEvent?.let {
            // The coordinator is cast to ReaderListEventSink, so a coordinator of any other type
            // throws ClassCastException here.
            val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
            (sdk.paymentCoordinator as ReaderListEventSink).onEvent(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits up to one second for onStatusChanged to call startPostponedEnterTransition; after
        // the timeout the transition starts anyway, even if the views are still empty.
        postponeEnterTransition(1, TimeUnit.SECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signatureView = view.findViewById(R.id.payment_signature_widget)
        cardLastDigitsTextView = view.findViewById(R.id.signature_card_last_four_digits)
        signatureAmountTextView = view.findViewById(R.id.payment_signature_amount)
        signatureMerchantNameTextView = view.findViewById(R.id.payment_signature_merchant_name)

        // The safe cast means a missing accessibility service skips the spoken header instead of
        // crashing.
        val am = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        am?.announce(getString(R.string.speech_signature_header))

        // Kept in a local so the content-changed listener below can enable and hide it.
        val signatureClearButton = view.findViewById<TextView>(R.id.payment_signature_clear).apply {
            setOnClickListener(SignatureClearListener(this@SignatureFragment))
            withUserAction()
        }

        view.findViewById<ImageView>(R.id.payment_signature_arrow_back).apply {
            setOnClickListener(SignatureBackListener(this@SignatureFragment))
        }

        val signatureDoneButton = view.findViewById<Button>(R.id.payment_signature_next).apply {
            setOnClickListener(SignatureNextListener(this@SignatureFragment))
        }

        signatureView.apply {
            // When clearMode is true, done and clear are both disabled and clear becomes
            // INVISIBLE, which keeps its layout space so nothing shifts; false reverses all three.
            setOnContentChangedListener { clearMode ->
                signatureDoneButton.isEnabled = !clearMode
                signatureClearButton.isEnabled = !clearMode
                signatureClearButton.visibility = if (clearMode) View.INVISIBLE else View.VISIBLE
            }

            // The pattern is tiled with REPEAT across the pad; the !! turns a null result from
            // g_2.a into a NullPointerException.
            background = SignaturePatternDrawable(
                g_2.a(
                    this@SignatureFragment.resources,
                    R.drawable.payment_signature_background_pattern,
                    null
                )!!,
                Shader.TileMode.REPEAT
            )
        }
    }

    override fun onStatusChanged(status: PaymentEvents.PaymentInfo) {
        // The transaction is cast to Transaction2 for currency and amount, so any other
        // transaction type throws ClassCastException.
        signatureAmountTextView.text = AmountFormatter.format((status.transaction() as Transaction2).currency, (status.transaction() as Transaction2).amount)
        // The spoken amount is the raw amount divided by 100.0 followed by the currency, so an
        // amount of 1250 is read as "12.5" and the currency.
        signatureAmountTextView.contentDescription = "${(status.transaction() as Transaction2).amount / 100.0} ${(status.transaction() as Transaction2).currency}"
        cardLastDigitsTextView.text = status.card().lastFourDigits
        cardLastDigitsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(status.card().brand.drawable(), 0, 0, 0)
        cardLastDigitsTextView.contentDescription = status.card().brand.toString() + ", " + status.card().lastFourDigits
        signatureMerchantNameTextView.text = status.merchant().name
        signatureEvent = ReaderListEvents.ReaderListEventsHolder.SignatureEvent(status.payment(), status.transaction())
        // Releases the transition postponed in onCreate, now that the views hold real data.
        startPostponedEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payment_fragment_signature, container, false)

    /**
     * The companion acts as a no-argument factory: it can be passed wherever a () ->
     * SignatureFragment is expected, and each call builds a new fragment.
     */
    companion object : Function0<SignatureFragment> {

        override fun invoke(): SignatureFragment {
            return SignatureFragment()
        }

    }
}
