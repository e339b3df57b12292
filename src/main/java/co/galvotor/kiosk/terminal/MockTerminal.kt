/*
 * Simulates payments for Terminal.ITerminal. takePayment launches MockActivity with a preset
 * transaction code, result code and message. The activity hands those straight back as its result,
 * and handlePaymentResponse turns the returned intent into a status, transaction code and message
 * triple. A payment succeeds only when the whole-number part of the donation amount is even.
 * Reader details and capabilities are fixed values, authentication always reports success, and
 * isInitialised stays false until init has run.
 */
package co.galvotor.kiosk.terminal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import com.fenvevo.merchant.reader.api.SumUpAPI
import com.fenvevo.reader.sdk.api.SumUpState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class MockTerminal @Inject constructor() : Terminal.ITerminal {

  companion object {
    /**
     * Copies the three smp extras from its launching intent into its result and finishes in
     * onResume, so the caller gets them back without any user step. getSerializableExtra keeps the
     * String and Int types that handlePaymentResponse later reads with getStringExtra and
     * getIntExtra.
     */
    class MockActivity : AppCompatActivity() {
      override fun onResume() {
        super.onResume()
        val resultIntent = Intent()
        resultIntent.putExtra("smp-tx-code", intent.getSerializableExtra("smp-tx-code"))
        resultIntent.putExtra("smp-result-code", intent.getSerializableExtra("smp-result-code"))
        resultIntent.putExtra("smp-message", intent.getSerializableExtra("smp-message"))
        setResult(1, resultIntent)
        finish()
      }
    }
  }

  /**
   * Passed to startActivityForResult; callers compare it through paymentRequestCode when the
   * result arrives.
   */
  private val PAYMENT_REQUEST_CODE = 1001

  private val _readerConnectedFlow = MutableStateFlow(false)
  override val readerConnectedFlow: StateFlow<Boolean> = _readerConnectedFlow
  override val readerType: ReaderType = ReaderType.GENERIC
  override val provider: String = "mock"
  override val readerSerialNumber: String? = null
  override val readerFirmwareVersion: String? = null
  override val readerBatteryPercentage: Int? = null
  override val isConnected: Boolean = true
  override fun supportsTapAndGoMode(): Boolean = false
  override fun supportsRecurringInstructionSetup(): Boolean = false
  override val isEmbedded: Boolean = false
  private val _offlineSupportedFlow = MutableStateFlow(false)
  override val offlineSupportedFlow: StateFlow<Boolean> = _offlineSupportedFlow
  override val paymentRequestCode: Int
    get() = PAYMENT_REQUEST_CODE

  private var _initialised: Boolean = false
  override val isInitialised: Boolean
    get() = _initialised

  override fun configure(context: Context, silent: Boolean) {
  }

  /**
   * If SumUpState.init throws, the flag is never set and isInitialised stays false.
   */
  override fun init(context: Context) {
    SumUpState.init(context)
    _initialised = true
  }

  override fun requiresAuthentication(): Boolean = false

  override fun refreshAuthentication(force: Boolean, callback: (Boolean) -> Unit) {
    // Calls back synchronously with true; no refresh takes place.
    callback(true)
  }

  override suspend fun canResumeOfflineSession(): Boolean = false

  override fun reconnect() {
  }

  override fun logout() {
    SumUpAPI.logout()
  }

  override fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
    val intent = Intent(activity, MockActivity::class.java)
    intent.putExtra("smp-tx-code", "TFNP2K7MX7")
    // Even amounts succeed, odd amounts fail
    if (donation.amount.toInt() % 2 == 0) {
      intent.putExtra("smp-result-code", 1)
      intent.putExtra("smp-message", "Transaction successful")
    } else {
      intent.putExtra("smp-result-code", 2)
      intent.putExtra("smp-message", "Transaction failed")
    }
    activity.startActivityForResult(intent, paymentRequestCode)
  }

  override fun cancelPayment() {
  }

  override fun handlePaymentResponse(
    resources: Resources,
    donation: Donation,
    data: Intent
  ): Triple<Int, String?, String?> {
    val transactionCode = data.getStringExtra("smp-tx-code")
    val message = data.getStringExtra("smp-message")
    // A missing result code reads as -1 and, like any value other than 1, maps to status 2.
    val status = when (data.getIntExtra("smp-result-code", -1)) {
      1 -> {
        1
      }
      else -> {
        2
      }
    }
    return Triple(status, transactionCode, message)
  }
}
