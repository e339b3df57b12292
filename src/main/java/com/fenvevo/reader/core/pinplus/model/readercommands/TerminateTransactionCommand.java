/*
 * Reader command with no behaviour of its own; the constructor hands type and log to
 * BaseReaderCommand.
 */
package com.fenvevo.reader.core.pinplus.model.readercommands;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.model.ReaderCommandType;

public final class TerminateTransactionCommand extends BaseReaderCommand {

    public TerminateTransactionCommand(ReaderCommandType type, Log log) {
        super(type, log);
    }

}
