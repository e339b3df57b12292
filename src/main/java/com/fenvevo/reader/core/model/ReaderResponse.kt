package com.fenvevo.reader.core.model

/** The reader core names the reader library's ReaderResponse under its own package. */
typealias ReaderResponse = com.fenvevo.readerlib.model.ReaderResponse
