package com.fenvevo.reader.core.model

/** The errors of the connected reader (transport lost, transmission failed, ...). */
typealias CardReaderError = com.fenvevo.readerlib.model.PinPlusReaderError
