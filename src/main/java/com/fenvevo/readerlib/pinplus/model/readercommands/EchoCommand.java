package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;

/**
 * Specific PayloadCommand used for sending an ECHO command to PinPlus card reader
 * Holds addition metadata in order to process the ECHO response received from the card reader
 */
public class EchoCommand extends PayloadCommand {

    public int mResponseLength;

    public EchoCommand(byte[] message, int responseLength, OnReaderResponse callback) {
        super(ReaderCommandType.Echo, message, callback);
        mResponseLength = responseLength;
    }

    public int getResponseLength() {
        return mResponseLength;
    }
}
