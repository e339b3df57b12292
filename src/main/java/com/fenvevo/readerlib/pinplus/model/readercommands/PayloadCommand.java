/*
 * Reader command that adds a raw byte payload to the type and callback held by BaseReaderCommand.
 */
package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;
import com.fenvevo.readerlib.utils.HexUtils;

/**
 * Model object representing a pure payload command to be sent to the card reader
 */
public class PayloadCommand extends BaseReaderCommand {

    public final byte[] mMessage;

    public PayloadCommand(ReaderCommandType type, byte[] message, OnReaderResponse callback) {
        super(type, callback);
        mMessage = message;
    }

    public byte[] getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        // getClass() makes subclasses such as EchoCommand and LoadFileCommand log under their own
        // names, with the payload shown as hex.
        return getClass().getSimpleName() + "{Type=" + mType + ", Command=" + HexUtils.bsToString(getMessage()) + '}';
    }
}
