package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;

/**
 * Event that is sent to initiate the send reader response rpcEvent.
 */
public class SendReaderResponseEvent extends PaymentEvent {
    public final String mTransactionId;
    /**
     * If not null, this is a response about continuing the EMV flow on the
     * Reader. Either this or mReaderResponses should be not null.
     */
    public Integer mProcessingResult;

    /**
     * If not null, this is a reader response from an arbitrary instruction to
     * a card reader.  Either this or mProcessingResult should be not null.
     */
    public List<ReaderResponse> mReaderResponses;

    /**
     * Used alone, this leaves both payload fields null, which breaks the either-or rule stated on
     * the fields.
     */
    public SendReaderResponseEvent(RpcEventProgressHelper.RpcEventHandler handler) {
        super(handler);
        // Every constructor chains here, so the transaction id is always taken from the order
        // singleton at construction time.
        mTransactionId = OrderModel.Instance().getTransactionId();
    }

    public SendReaderResponseEvent(Integer processingResult,
                                   RpcEventProgressHelper.RpcEventHandler handler) {
        // Setting the other field to null keeps the rule that only one of the two payloads is
        // present.
        this(handler);
        mProcessingResult = processingResult;
        mReaderResponses = null;
    }

    public SendReaderResponseEvent(List<ReaderResponse> readerResponses,
                                   RpcEventProgressHelper.RpcEventHandler handler) {
        this(handler);
        mProcessingResult = null;
        mReaderResponses = readerResponses;
    }

    public Integer getProcessingResult() {
        return mProcessingResult;
    }

    public List<ReaderResponse> getReaderResponses() {
        return mReaderResponses;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String toString() {
        // Labels the processing result as mResponse, not by its field name.
        return "SendReaderResponseEvent{" +
                "mTransactionId='" + mTransactionId + '\'' +
                ", mReaderResponses=" + mReaderResponses +
                ", mResponse=" + mProcessingResult +
                '}';
    }
}
