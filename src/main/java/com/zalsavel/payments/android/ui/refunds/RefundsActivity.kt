/*
 * Shows a confirmation screen for refunding a card payment, built from a payment, an optional tax
 * amount and an optional receipt number carried in the launching intent. onCreate first records a
 * Cancelled result, then fills the amount texts and the date, card and receipt rows through
 * bindInfoItem, hiding any row whose data is absent. Refund state is observed through
 * RefundsResultObserver, while onStart and onStop send Start and Stop actions to the view model's
 * refundsManager. Back navigation, from the system or the toolbar, is ignored until
 * canNavigateBack becomes true.
 */
package com.zalsavel.payments.android.ui.refunds

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel
import formatting.CardBrandResources
import formatting.MoneyFormatter
import payments.RefundPayment
import refunds.ConfirmClickListener
import refunds.RefundsResultObserver
import refunds.RefundsResultPayload
import refunds.RefundsViewModel
import java.text.DateFormat

/**
 * Asks the user to confirm the refund of a card payment and sets the corresponding result.
 */
class RefundsActivity : AppCompatActivity() {

  private lateinit var amountTextView: TextView
  private lateinit var amountDescTextView: TextView
  private lateinit var taxAmountTextView: TextView
  private lateinit var taxDescTextView: TextView
  private lateinit var confirmRefundButton: Button

  private lateinit var dateInfoContainer: View
  private lateinit var cardInfoContainer: View
  private lateinit var receiptInfoContainer: View

  private lateinit var toolbar: Toolbar

  private val viewModel: RefundsViewModel by viewModels()
  /**
   * Built at field initialisation with a reference to this activity, before onCreate runs.
   */
  private val resultObserver = RefundsResultObserver(this)

  // Back navigation stays blocked while this is false
  var canNavigateBack = false

  /**
   * Silences the lint warning raised by fixing the orientation in code.
   */
  @SuppressLint("SourceLockedOrientationActivity")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Orientation is locked only when this resource flag is true; otherwise the screen follows the
    // device.
    if (resources.getBoolean(R.bool.payment_is_portrait_only)) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // Setting Cancelled before any UI work means a caller gets Cancelled if the screen closes
    // before another payload is set, because each later setResult call replaces this one.
    finishWithPayload(RefundsResultPayload.Cancelled())
    setContentView(R.layout.refunds_activity)

    taxDescTextView = findViewById(R.id.refunds_tax)
    taxAmountTextView = findViewById(R.id.refunds_tax_amount)
    amountTextView = findViewById(R.id.refunds_amount)
    amountDescTextView = findViewById(R.id.refunds_amount_description)
    confirmRefundButton = findViewById(R.id.refunds_button_confirm)
    dateInfoContainer = findViewById(R.id.refunds_info_container_date)
    cardInfoContainer = findViewById(R.id.refunds_info_container_card)
    receiptInfoContainer = findViewById(R.id.refunds_info_container_receipt)
    toolbar = findViewById(R.id.toolbar)

    // The first read of cardPayment happens here, so a missing payment extra makes onCreate throw
    // IllegalArgumentException at this point.
    val currency = cardPayment.payment.currency
    val currentPayment = cardPayment
    val originalPayment = cardPayment.payment
    // -1 marks a missing extra: an extra of 250 gives 250, while no extra gives null and hides
    // both tax views below.
    val taxAmount = intent.getLongExtra("RefundsActivity::Request::TaxAmount", -1L).takeIf { it != -1L }
    val refundAmountString = MoneyFormatter.format(currency, currentPayment.amount)
    val originalAmountMoney = MoneyFormatter.format(currency, originalPayment.amount)

    amountTextView.text = refundAmountString
    // replaceFirst swaps the literal "%s" markers in order, putting the refund amount in the first
    // and the original amount in the second, each wrapped in bold tags before HTML parsing.
    amountDescTextView.text = HtmlCompat.fromHtml(
      getString(R.string.refunds_amount_description)
        .replaceFirst("%s", "<b>$refundAmountString</b>")
        .replaceFirst("%s", "<b>$originalAmountMoney</b>"),
      HtmlCompat.FROM_HTML_MODE_COMPACT
    )

    if (taxAmount != null) {
      taxAmountTextView.text = MoneyFormatter.format(currency, taxAmount)
      taxAmountTextView.visibility = View.VISIBLE
      taxDescTextView.visibility = View.VISIBLE
    } else {
      taxAmountTextView.visibility = View.GONE
      taxDescTextView.visibility = View.GONE
    }

    val date = cardPayment.payment.date
    val lastCardDigits = cardPayment.payment.cardNumber
    val cardBrand = cardPayment.payment.cardBrand
    val receiptNumber = intent.getStringExtra("RefundsActivity::Request::ReceiptNumber")

    // Each info row is bound only when its value exists; otherwise its container is set to GONE.
    if (date != null) {
      // Uses the default locale with a long date and a short time.
      val dateTimeFormatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
      val iconDrawable = VectorDrawableCompat.create(resources, R.drawable.otto_icon_symbols_date_m, theme)
      val contentDescription = getString(R.string.refunds_date)
      val dateTime = dateTimeFormatter.format(date)

      bindInfoItem(dateInfoContainer, iconDrawable, null, contentDescription, dateTime)
    } else {
      dateInfoContainer.visibility = View.GONE
    }

    if (lastCardDigits != null) {
      val iconDrawable = VectorDrawableCompat.create(resources, R.drawable.otto_icon_symbols_card_m, theme)
      // The brand value also becomes the end icon's content description through
      // DrawableWithDescription.
      val cardBrandIcon = VectorDrawableCompat.create(resources, CardBrandResources.getIcon(cardBrand), theme)
      val info = DrawableWithDescription(cardBrand, cardBrandIcon)
      val contentDescription = getString(R.string.refunds_card)
      // Four bullet characters come before the stored digits, so "4242" is shown as "•••• 4242".
      val cardText = "\u2022\u2022\u2022\u2022 $lastCardDigits"

      bindInfoItem(cardInfoContainer, iconDrawable, info, contentDescription, cardText)
    } else {
      cardInfoContainer.visibility = View.GONE
    }

    if (receiptNumber != null) {
      val iconDrawable = VectorDrawableCompat.create(resources, R.drawable.otto_icon_symbols_receipt_m, theme)
      val contentDescription = getString(R.string.refunds_receipt_number)

      bindInfoItem(receiptInfoContainer, iconDrawable, null, contentDescription, receiptNumber)
    } else {
      receiptInfoContainer.visibility = View.GONE
    }

    // onCreate leaves the button disabled; clicks go to ConfirmClickListener, which is given this
    // activity.
    confirmRefundButton.apply {
      isEnabled = false
      setOnClickListener(ConfirmClickListener(this@RefundsActivity))
    }

    // Routing through onBackPressed makes the toolbar arrow obey the same canNavigateBack gate.
    toolbar.setNavigationOnClickListener { onBackPressed() }

    viewModel.refundsStateListener.observe(this, resultObserver)
  }

  override fun onStart() {
    super.onStart()

    // Start carries the payment parsed again from the intent each time the activity becomes
    // visible.
    viewModel.refundsManager.dispatch(PaymentRefundsViewModel.Action.Start(cardPayment))
  }

  override fun onStop() {
    super.onStop()

    viewModel.refundsManager.dispatch(PaymentRefundsViewModel.Action.Stop)
  }

  companion object {
    const val DEFAULT_CODE = 0

    /**
     * The container must hold the four info-item child ids; it is made visible, and the end icon
     * is hidden whenever info is null.
     */
    @JvmStatic
    private fun bindInfoItem(
      view: View,
      icon: Drawable?,
      info: DrawableWithDescription?,
      title: String,
      content: String
    ) {
      val viewIconStart = view.findViewById<ImageView>(R.id.refunds_info_item_icon_start)
      val viewIconEnd = view.findViewById<ImageView>(R.id.refunds_info_item_icon_end)
      val viewTitle = view.findViewById<TextView>(R.id.refunds_info_item_title)
      val viewContent = view.findViewById<TextView>(R.id.refunds_info_item_content)

      view.visibility = View.VISIBLE
      viewTitle.text = title
      viewContent.text = content
      viewIconStart.setImageDrawable(icon)
      viewIconEnd.setImageDrawable(info?.icon)
      viewIconEnd.contentDescription = info?.contentDescription
      viewIconEnd.visibility = if (info == null) View.GONE else View.VISIBLE
    }
  }

  /**
   * No value is cached: each access parses the intent extra again and throws if it is missing.
   */
  private val cardPayment: RefundPayment
    get() = intent.getParcelableExtra("RefundsActivity::Request::CardPayment")
      ?: throw IllegalArgumentException("Card payment must be specified")

  /**
   * Only sets the result without finishing, always with RESULT_OK, so callers tell outcomes apart
   * by payload type; the original request extras are sent back with it.
   */
  fun finishWithPayload(payload: RefundsResultPayload) {
    setResult(
      RESULT_OK,
      Intent()
        .putExtra("RefundsActivity::Result::Request", intent.extras)
        .putExtra("RefundsActivity::Result::Payload", payload)
    )
  }

  /**
   * While canNavigateBack is false, a back press does nothing at all.
   */
  override fun onBackPressed() {
    if (canNavigateBack) {
      super.onBackPressed()
    }
  }

  /**
   * Pairs an icon with the text used as its accessibility description.
   */
  private data class DrawableWithDescription(
    val contentDescription: String?,
    val icon: Drawable?
  )
}
