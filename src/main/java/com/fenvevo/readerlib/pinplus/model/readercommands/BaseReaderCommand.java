package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;

/**
 * Model object representing a command to be sent to the card reader
 */
public class BaseReaderCommand {
    public final ReaderCommandType mType;
    public final OnReaderResponse mCallback;

    /**
     * Constructor
     *
     * @param type     The type of the command
     * @param callback The callback to be triggered when a Response to this command is received
     */
    public BaseReaderCommand(ReaderCommandType type, OnReaderResponse callback) {
        mType = type;
        mCallback = callback;
    }

    public ReaderCommandType getType() {
        return mType;
    }

    public OnReaderResponse getCallback() {
        return mCallback;
    }
}
