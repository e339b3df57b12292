/*
 * Drives an e-commerce card checkout through events passed to CoreState.getBus().f. doEcomCheckout
 * picks the API and, for TXGW_ECOM_READER, sends a checkout request. Its success handler then
 * sends the start request, using the checkout response and the card info kept in the OrderModel
 * singleton. The start handler reports a successful transaction, an error at either step reports a
 * failed one, and every other API shows the signature screen instead.
 */
package com.fenvevo.merchant.helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.TransactionStatus;
import com.fenvevo.merchant.Network.rpcEvents.emv.rpcEventEmvServerResponse;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventCheckout;
import com.fenvevo.merchant.events.CompleteTransactionEvent;
import com.fenvevo.merchant.events.SendCheckoutRequestEvent;
import com.fenvevo.merchant.events.SendEcomTxGwStartRequestEvent;
import com.fenvevo.merchant.events.ShowCheckoutStaticScreenEvent;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.CardScheme;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Reader;
import com.fenvevo.merchant.serverdriven.model.SignatureData;
import com.fenvevo.merchant.validators.ValidationUtils;
import com.fenvevo.readerlib.Devices.CardReaderDevice;

import java.util.Calendar;

public class DatecsReaderHelper
{
    /**
     * Taken once in the constructor, so expiry checks use the creation-time date for the whole
     * life of this helper.
     */
    public final Calendar mToday;
    public final Context mContext;

    public DatecsReaderHelper(Context context)
    {
        mToday = Calendar.getInstance();
        mContext = context;
    }

    /**
     * The first step of the TX/GW chain: success moves on to the start request and an error ends
     * the transaction as FAILED.
     */
    public class EcomTxGwCheckoutResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout>
    {

        private EcomTxGwCheckoutResponseHandler(Dialog dialog)
        {
            super(dialog);
        }

        @Override
        public void onSuccess(rpcEventCheckout event)
        {
            sendEcomTxGwStartRequest(event.getCheckoutResponseData());
        }

        @Override
        public void onError(rpcEvent event)
        {
            failTransaction();
        }

    }

    /**
     * The final step: success reports the transaction as SUCCESSFUL together with the receipt and
     * error details carried by the response.
     */
    public class EcomTxGwStartResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventEmvServerResponse>
    {

        private EcomTxGwStartResponseHandler(Dialog dialog)
        {
            super(dialog);
        }

        @Override
        public void onSuccess(rpcEventEmvServerResponse event)
        {
            // A null id leaves the transaction id already held in OrderModel in place.
            if(event.getTxId() != null){
                OrderModel.Instance().setTransactionId(event.getTxId());
            }

            // The transaction info is stored before the completion event is built from the same
            // response.
            TransactionHelper.storeTransactionInfo(event);
            String transactionId = event.getTransactionId();
            String receiptData = event.getResultString();
            String errorMessage = event.getPrintableErrorMessage();
            int errorCode = event.getErrorCode();
            CoreState.getBus().f(new CompleteTransactionEvent(transactionId, TransactionStatus.SUCCESSFUL, receiptData, errorMessage, errorCode));
        }

        @Override
        public void onError(rpcEvent event)
        {
            failTransaction();
        }

    }

    /**
     * Uses whatever transaction id OrderModel holds at this point, which may be one set earlier by
     * the start response.
     */
    private void failTransaction()
    {
        CoreState.getBus().f(new CompleteTransactionEvent(OrderModel.Instance().getTransactionId(), TransactionStatus.FAILED));
    }

    /**
     * Card info lives in the OrderModel singleton, which is where sendEcomTxGwStartRequest reads
     * it later.
     */
    public void setCardInfo(CardReaderDevice.CardInfo cardInfo){
        OrderModel.Instance().setCardInfo(cardInfo);
    }

    public static CardReaderDevice.CardInfo getCardInfo()
    {
        return OrderModel.Instance().getCardInfo();
    }

    public static boolean haveCardInfo()
    {
        return getCardInfo() != null;
    }

    /**
     * Sends the ECOM TX/GW checkout request, or shows the signature screen for other APIs.
     */
    public void doEcomCheckout(Reader selectedReader, CardScheme selectedCardScheme, CardReaderDevice.CardInfo cardInfo)
    {
        // A card scheme API, when present, overrides the reader's API and is also pushed to both
        // controllers. With a null scheme API the reader's API is used and the controllers are
        // left unchanged.
        Directive.Api api = selectedReader.getApi();
        if (selectedCardScheme.getApi() != null) {
            api = selectedCardScheme.getApi();
            CoreState.Instance().getCheckoutFlowController().setApi(api);
            CoreState.Instance().getPaymentController().setApi(api);
        }

        if (api == Directive.Api.TXGW_ECOM_READER) {
            CoreState.getBus().f(new SendCheckoutRequestEvent(Directive.SEND_TXGW_CHECKOUT,
                    new EcomTxGwCheckoutResponseHandler(ProgressDialogHelper.getProcessingDialog(mContext)), null));
        } else {
            showSignatureScreen(cardInfo, selectedCardScheme);
        }
    }

    /**
     * The card info comes from OrderModel, not from an argument, so setCardInfo must have run
     * earlier in the flow; the device type is always TYPE_ECOM.
     */
    public void sendEcomTxGwStartRequest(CheckoutResponseData response)
    {
        final Directive directive = Directive.SEND_ECOM_TXGW_REQUEST;
        final EcomTxGwStartResponseHandler handler = new EcomTxGwStartResponseHandler(ProgressDialogHelper.getProcessingDialog(mContext));

        CardReaderDevice.CardInfo cardInfo = OrderModel.Instance().getCardInfo();

        CoreState.getBus().f(new SendEcomTxGwStartRequestEvent(directive, handler, response, CardReaderDevice.DeviceType.TYPE_ECOM, cardInfo));
    }

    public Calendar getToday()
    {
        return mToday;
    }

    /**
     * Compares the card's month and year against mToday rather than against the current time.
     */
    public boolean isCardExpired(CardReaderDevice.CardInfo cardInfo){
        return ValidationUtils.isExpired(getToday(), cardInfo.getMonth(), cardInfo.getYear());
    }

    /**
     * Packs the card number, holder, screen type and scheme logo into a SignatureData object
     * stored under the key "signature_screen"; the receiving screen must read that same key.
     */
    private void showSignatureScreen(CardReaderDevice.CardInfo cardInfo, CardScheme scheme)
    {
        SignatureData signatureData = new SignatureData();
        signatureData.setCardNumber(cardInfo.getCard());
        signatureData.setCardholderName(cardInfo.getHolder());
        signatureData.setType(scheme.getSignatureScreenType());
        signatureData.setCardSchemeLogo(scheme.getIconUrl(mContext));

        Bundle args = new Bundle();
        args.putSerializable("signature_screen", signatureData);

        CoreState.getBus().f(new ShowCheckoutStaticScreenEvent(FlowState.StaticScreen.SIGNATURE_SCREEN, args));
    }
}
