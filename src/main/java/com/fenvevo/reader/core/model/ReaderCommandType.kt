package com.fenvevo.reader.core.model

/** The reader core names the reader library's ReaderCommandType under its own package. */
typealias ReaderCommandType = com.fenvevo.readerlib.model.ReaderCommandType
