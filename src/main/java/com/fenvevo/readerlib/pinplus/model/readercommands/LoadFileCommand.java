package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;

/**
 * Holds additional metadata about LoadFile command we're sending to PinPlus
 * isLastBlock: whether or not this is the last block of the file.
 */
public class LoadFileCommand extends PayloadCommand {
    public final boolean mLastBlock;

    public LoadFileCommand(byte[] message, boolean lastBlock, OnReaderResponse callback) {
        super(ReaderCommandType.LoadFile, message, callback);
        mLastBlock = lastBlock;
    }

    public boolean isLastBlock() {
        return mLastBlock;
    }
}
