package com.fenvevo.reader.core.pinplus.model

enum class EnterTipCommandStatusCode {

    /**
     * Command executed without errors.
     */
    OK,

    /**
     * Bad params given as options in the command.
     */
    BAD_PARAM,

    /**
     * A variable/configuration not present in the reader is needed but was not found.
     */
    NO_CONFIG,

    /**
     * The command execution was aborted.
     */
    COMMAND_ABORTED,

    /**
     * The command was not executed before it's timeout.
     */
    TIMEOUT,

    /**
     * If the lcd is not big enough to contain all required information.
     */
    NO_SPACE_LCD,

    /**
     * Command is not implemented or not available.
     */
    BAD_COMMAND,

    /**
     * Protocol-dependent error.
     */
    GENERIC_ERROR
}
