/*
 * Runs the QR payment screen as a LiveData of QrCodeScreenState that starts at Initial. start()
 * moves the state to Loading and creates a TransactionObserver. The observer asks the transaction
 * source to start a transaction, follows only the transaction with this instance's transactionId,
 * and maps that transaction's UI states into screen states. Back presses and dismiss move the
 * state toward Cancelling or Closed, and onCleared posts Closed and stops the observer. Apart from
 * the observer, the class also renders the QR bitmap with a logo and builds view intents for legal
 * links while recording analytics.
 */
package com.zalsavel.android.qrc.ui.payment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.R
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.qrc.transaction.QrcTransactionImpl
import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import com.zalsavel.android.qrc.ui.observer.QrcTransactionObserver
import com.paypal.android.p2pmobile.qrcode.generator.qrcode.core.QrcErrorCorrectionLevel
import customqrcode.CustomQrCodeEncoder
import customqrcode.CustomQrCodeOptions
import qrcanalytics.Analytics
import qrcanalytics.QrCodeView
import qrccheckout.PayPalCheckoutParams
import qrclinks.Links
import qrcodegenerator.QrCodeEncoder
import qrcodegenerator.QrCodeLogo
import qrcodegenerator.QrCodeMargin
import qrcodegenerator.QrCodeOptions
import qrcodegenerator.QrCodeStyle
import qrcodeshape.QrCodeShape
import qrcpayment.QrCodeConfig
import qrcpayment.QrCodeScreenState
import qrctransaction.PaymentResult
import qrctransaction.QrcTransaction
import qrctransaction.QrcTransactionState
import java.util.UUID

abstract class QrcPaymentViewModel : ViewModel() {

    /**
     * settings, reference and transactionId go into the Start action once the source reports
     * Ready; transactionId also decides which transaction the observer subscribes to.
     */
    abstract val settings: PayPalCheckoutParams
    abstract val reference: String?
    abstract val transactionId: UUID

    abstract val loggerFactory: Log
    abstract val transactionSource: QrcTransactionState
    abstract val analytics: Analytics
    abstract val qrCodeView: QrCodeView
    abstract val qrCodeConfig: QrCodeConfig
    abstract val links: Links

    /**
     * Lazy, so the abstract loggerFactory is read only after the subclass has been built; the hash
     * code in the tag tells instances apart in logs.
     */
    val logger: Log by lazy { this.loggerFactory.get("QrcPaymentViewModel-" + this.hashCode()) }

    val state = MutableLiveData<QrCodeScreenState>(QrCodeScreenState.Initial)

    /**
     * Null until start() runs; onCleared uses it to send Stop.
     */
    var transactionObserver: TransactionObserver? = null

    fun start() {

        // Acts only from Initial, so repeated calls to start() do nothing. The state is set
        // synchronously, which needs the main thread, so it already reads Loading before the
        // observer dispatches Start.
        when (this.state.value) {
            QrCodeScreenState.Initial -> {
                this.state.value = QrCodeScreenState.Loading
                this.logger.debug("start State: ${this.state.value}", null)

                val transactionObserver =
                        TransactionObserver()
                this.transactionObserver = transactionObserver
                transactionObserver.dispatch(QrcTransactionObserver.Action.Start)
            }
        }
    }

    /**
     * Acts only while Cancelling: it reposts the same details and result with the first flag set
     * to true. Every other state is ignored.
     */
    fun dismiss() {

        val currentState = this.state.value

        this.logger.debug("dismiss State: ${currentState}", null)

        when (currentState) {
            is QrCodeScreenState.Cancelling -> {
                this.state.postValue(
                        QrCodeScreenState.Cancelling(
                                true,
                                currentState.details,
                                currentState.result
                        )
                )
            }
        }
    }

    /**
     * In Cancelling, the flag is set to true. In Initial or Loading, the screen closes. In
     * QrCodeValue or Failed, it moves to Cancelling with a Declined result and cancels the
     * transaction. Any other state is ignored.
     */
    fun onBackPressed() {

        val state = this@QrcPaymentViewModel.state
        val currentState = state.value
        this.logger.debug("onBackPressed State: $currentState", null)

        when (currentState) {
            is QrCodeScreenState.Cancelling -> {
                state.postValue(
                        QrCodeScreenState.Cancelling(
                                true,
                                currentState.details,
                                currentState.result
                        )
                )
            }
            is QrCodeScreenState.Initial,
            is QrCodeScreenState.Loading -> {
                state.postValue(QrCodeScreenState.Closed)
            }
            is QrCodeScreenState.QrCodeValue -> {

                // Backing out while the QR code is shown counts as Declined; the Cancelling state
                // is posted first, then the transaction is cancelled.
                val result = PaymentResult.Declined
                state.postValue(
                        QrCodeScreenState.Cancelling(
                                false,
                                currentState.details,
                                result
                        )
                )

                (currentState.transaction as QrcTransactionImpl).cancel()
            }
            is QrCodeScreenState.Failed -> {
                val result = PaymentResult.Declined
                state.postValue(
                        QrCodeScreenState.Cancelling(
                                false,
                                currentState.details,
                                result
                        )
                )

                (currentState.transaction as QrcTransactionImpl).cancel()
            }
            else -> {
            }
        }
    }

    /**
     * Returns null when the logo resource cannot be loaded, and encoding is then skipped. Either
     * way, each call reports exactly one success or failure to qrCodeView.
     */
    fun generateQrCode(qrcSize: Int, value: String): Bitmap? {

        return this.qrCodeConfig.let { qrCodeConfig ->

            val context = qrCodeConfig.context
            val logoSize = context.resources
                    .getDimensionPixelSize(R.dimen.qrc_payment_qrc_code_logo_size)

            val logoDrawable =
                    ResourcesCompat.getDrawable(
                            context.resources,
                            qrCodeConfig.logoResId,
                            null
                    )

            // A BitmapDrawable is used at its own size. Any other drawable, such as a vector, is
            // drawn into a square ARGB_8888 bitmap whose side is the logo dimension in pixels.
            val logo = when (logoDrawable) {
                null -> null
                is BitmapDrawable -> {
                    logoDrawable.bitmap
                }
                else -> {
                    // Render other drawables into a bitmap of the logo size
                    val logo = Bitmap.createBitmap(
                            logoSize,
                            logoSize,
                            Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(logo)
                    // Setting the bounds to the full canvas makes the drawable scale to fill the
                    // logo bitmap.
                    logoDrawable.setBounds(0, 0, canvas.width, canvas.height)
                    logoDrawable.draw(canvas)

                    logo
                }
            }

            // Without a logo, the whole encode step is skipped and bitmap stays null.
            val bitmap = logo?.let {
                val colorValueBg =
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.black
                                )
                val colorValueFg =
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.silicon00
                                )
                val imgOptions =
                        QrCodeLogo(it)

                // Gives square output: qrcSize is used for both width and height, with error
                // correction level M and a margin of zero.
                val qrcOptions =
                        QrCodeOptions(
                                value,
                                qrcSize,
                                qrcSize,
                                QrcErrorCorrectionLevel.M,
                                colorValueBg,
                                colorValueFg,
                                QrCodeMargin(0),
                                QrCodeStyle(),
                                QrCodeStyle(
                                        QrCodeShape()
                                ),
                                imgOptions
                        )

                val qrcEncoder = when (qrcOptions as Any) {
                    is CustomQrCodeOptions -> {
                        CustomQrCodeEncoder()
                    }
                    else -> {
                        QrCodeEncoder()
                    }
                }

                val encodeResult = qrcEncoder.encode(qrcOptions)

                encodeResult
            }

            when {
                // A non-null bitmap counts as success, and null counts as failure.
                bitmap != null -> {
                    this.qrCodeView.onQrCodeGenerated()
                }
                else -> {
                    this.qrCodeView.onQrCodeGenerationFailed()
                }
            }

            bitmap
        }
    }

    fun createLinkIntent(type: QrcLinkType): Intent? {

        // A link type with no URL yields null and records no analytics event. Otherwise the
        // matching event is recorded and an ACTION_VIEW intent with the parsed URI is returned.
        return this.links.linkUrls()[type]?.let { linkValue ->

            this.analytics.let { analytics ->

                when (type) {
                    QrcLinkType.PayPalTermsAndConditions -> {
                        analytics.onTermsAndConditionsOpened()
                    }
                    QrcLinkType.PrivacyPolicy -> {
                        analytics.onPrivacyPolicyOpened()
                    }
                    QrcLinkType.UserAgreement -> {
                        analytics.onUserAgreementOpened()
                    }
                    else -> analytics.onOtherLinkOpened()
                }
            }

            Intent(Intent.ACTION_VIEW)
                    .apply {
                        data = Uri.parse(linkValue)
                    }
        }
    }

    public final override fun onCleared() {
        super.onCleared()

        val currentState = this.state.value

        this@QrcPaymentViewModel.logger.debug("onCleared State: ${currentState}", null)

        // Posted so that observers still attached see the screen as Closed.
        this.state.postValue(QrCodeScreenState.Closed)

        // If start() never ran, there is no observer to stop.
        this.transactionObserver?.let {
            it.dispatch(QrcTransactionObserver.Action.Stop)
        }

        this.qrCodeConfig.let { qrCodeConfig ->

        }
    }

    /**
     * An inner class, so its callbacks can read this view model's transactionId, settings and
     * reference and post to its state.
     */
    inner class TransactionObserver :
            QrcTransactionObserver(
                    this@QrcPaymentViewModel.transactionSource,
                    this@QrcPaymentViewModel.loggerFactory
            ) {
        override fun onTransactionManagerStateChanged(
                transactionManager: QrcTransactionState,
                managerState: QrcTransactionState.State
        ) {

            val viewModel = this@QrcPaymentViewModel

            // Ready starts a transaction. HasTransaction subscribes only when the transaction id
            // matches this view model's id, and any other transaction closes the screen. Every
            // other manager state also closes the screen.
            when (val state = managerState) {
                is QrcTransactionState.State.Ready -> {
                    transactionManager.dispatch(
                        QrcTransactionState.Action.Start(
                            viewModel.transactionId,
                            viewModel.settings,
                            viewModel.reference
                        )
                    )
                }
                is QrcTransactionState.State.HasTransaction -> {

                    val transaction = state.transaction as QrcTransactionImpl

                    when {
                        (transaction.details.id == viewModel.transactionId) -> {
                            this.dispatch(QrcTransactionObserver.Action.SubscribeToTransaction(state.transaction))
                        }
                        else -> {
                            viewModel.state.postValue(QrCodeScreenState.Closed)
                        }
                    }
                }
                else -> {
                    viewModel.state.postValue(QrCodeScreenState.Closed)
                }
            }
        }

        /**
         * Each branch uses postValue so callbacks can arrive on any thread. Waiting becomes
         * Transaction, Completed becomes Cancelling with its result, QrCode becomes QrCodeValue,
         * Failed becomes Failed and Idle becomes Finished.
         */
        override fun onTransactionStateChanged(
                transaction: QrcTransaction,
                uiState: QrcTransaction.TransactionUiState
        ) {

            // Details are read through QrcTransactionImpl; any other QrcTransaction implementation
            // throws ClassCastException here.
            val details = (transaction as QrcTransactionImpl).details

            val viewModel = this@QrcPaymentViewModel

            when (uiState) {
                is QrcTransaction.TransactionUiState.Waiting -> {
                    viewModel.state
                            .postValue(
                                    QrCodeScreenState.Transaction(
                                            details,
                                            uiState.value
                                    )
                            )
                }
                is QrcTransaction.TransactionUiState.Completed -> {
                    viewModel.state
                            .postValue(
                                    QrCodeScreenState.Cancelling(
                                            false,
                                            details,
                                            uiState.result
                                    )
                            )
                }
                is QrcTransaction.TransactionUiState.QrCode -> {
                    // The transaction is kept in the state so onBackPressed can cancel it while
                    // the code is on screen.
                    viewModel.state
                            .postValue(
                                    QrCodeScreenState.QrCodeValue(
                                            uiState.value,
                                            details,
                                            transaction
                                    )
                            )
                }
                is QrcTransaction.TransactionUiState.Failed -> {
                    // The transaction is kept in the state for the same reason, so a back press
                    // from Failed can cancel it.
                    viewModel.state
                            .postValue(
                                    QrCodeScreenState.Failed(
                                            details,
                                            transaction
                                    )
                            )
                }
                is QrcTransaction.TransactionUiState.Idle -> {
                    viewModel.state
                            .postValue(QrCodeScreenState.Finished(details))
                }
            }
        }
    }
}
