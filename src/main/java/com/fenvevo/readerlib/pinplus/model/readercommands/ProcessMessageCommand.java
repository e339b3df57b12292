/*
 * Reader command of type ProcessMessage that wraps a CommandWithTimeout instead of a raw payload,
 * passing the callback to BaseReaderCommand.
 */
package com.fenvevo.readerlib.pinplus.model.readercommands;

import com.fenvevo.readerlib.model.CommandWithTimeout;
import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;
import com.fenvevo.readerlib.utils.HexUtils;

/**
 * Command specifically crafted for PROCESS_MESSAGE, carrying the command
 * together with its timeout
 */
public class ProcessMessageCommand extends BaseReaderCommand {

    public final CommandWithTimeout mCommandWithTimeout;

    public ProcessMessageCommand(OnReaderResponse callback, CommandWithTimeout commandWithTimeout) {
        super(ReaderCommandType.ProcessMessage, callback);
        mCommandWithTimeout = commandWithTimeout;
    }

    public CommandWithTimeout getCommandWithTimeout() {
        return mCommandWithTimeout;
    }

    @Override
    public String toString() {
        // Unlike PayloadCommand, this uses a fixed class name. It also dereferences
        // mCommandWithTimeout, so logging a command built with null throws NullPointerException.
        return ProcessMessageCommand.class.getSimpleName() + "{Type=" + mType + ", Command=" + HexUtils.bsToString(mCommandWithTimeout.getCommandBytes()) + '}';
    }

}
