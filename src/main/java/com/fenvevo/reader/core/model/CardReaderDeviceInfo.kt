package com.fenvevo.reader.core.model

/** The reader core names the reader library's CardReaderDeviceInfo under its own package. */
typealias CardReaderDeviceInfo = com.fenvevo.readerlib.model.CardReaderDeviceInfo
