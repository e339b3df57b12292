package com.fenvevo.readerlib.model;

/**
 * Names each kind of command the library can send to a reader; the constants carry no data, only
 * their identity and declared order.
 */
public enum ReaderCommandType {
    EnterProtectedMode,
    ProcessMessage,
    StopReader,
    WaitForCard,
    GetCardInfo,
    CardStatus,
    DisplayTextInsertCard,
    DisplayTextPleaseWait,
    DeviceInfo,
    PrepareFileLoad,
    LoadFile,
    Echo,
    UpdateFirmware,

    SetComParams,
    InitTransaction,

    LeaveProtectedModeUnencrypted,
}
