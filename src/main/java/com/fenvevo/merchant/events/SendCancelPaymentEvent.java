/*
 * Carries the data for a cancel-payment request: the cancel reason, the handler passed to
 * PaymentEvent, optional reader responses, and the current order's transaction id, which is read
 * when the event is built.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.helpers.EmvCancelReason;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;

/**
 * Event that is sent to initiate the cancel payment rpcEvent.
 */
public class SendCancelPaymentEvent extends PaymentEvent {
    public final String mTransactionId;
    public final EmvCancelReason mReason;
    public final List<ReaderResponse> mReaderResponses;

    public SendCancelPaymentEvent(EmvCancelReason reason,
                                  RpcEventProgressHelper.RpcEventHandler handler) {
        // Reader responses default to null in this form, so getReaderResponses returns null unless
        // the three-argument constructor was used.
        this(reason, handler, null);
    }

    public SendCancelPaymentEvent(EmvCancelReason reason,
                                  RpcEventProgressHelper.RpcEventHandler handler,
                                  List<ReaderResponse> readerResponses) {
        super(handler);
        // The transaction id is read from the order singleton once, at construction, so a later
        // change to the order does not alter this event.
        mTransactionId = OrderModel.Instance().getTransactionId();
        mReason = reason;
        mReaderResponses = readerResponses;
    }

    public List<ReaderResponse> getReaderResponses() {
        return mReaderResponses;
    }

    public EmvCancelReason getReason() {
        return mReason;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String toString() {
        return "SendCancelPaymentEvent{" +
                "mTransactionId='" + mTransactionId + '\'' +
                ", mReason=" + mReason +
                ", mReaderResponses=" + mReaderResponses +
                '}';
    }
}
