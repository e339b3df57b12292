package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;

/**
 * Specific command used for sending an SET_COMPARAMS command to BT-Air PinPlus card reader
 * Holds addition metadata in order to process the SET_COMPARAMS response received from the card reader
 */
public class SetComParamsCommand extends BaseReaderCommand {

    public final int mPreCarrierMs;
    public final int mRxDivider;

    public SetComParamsCommand(ReaderCommandType type, OnReaderResponse callback,
            int preCarrierMs, int rxDivider) {
        super(type, callback);
        mPreCarrierMs = preCarrierMs;
        mRxDivider = rxDivider;
    }

    public int getPreCarrierMs() {
        return mPreCarrierMs;
    }

    public int getRxDivider() {
        return mRxDivider;
    }

    @Override
    public String toString() {
        return "SetComParamsCommand{" +
                "mPreCarrierMs=" + mPreCarrierMs +
                ", mRxDivider=" + mRxDivider +
                '}';
    }
}
