package com.fenvevo.reader.core.model

/** The reader core names the reader library's ConnectionMode under its own package. */
typealias ConnectionMode = com.fenvevo.readerlib.model.ConnectionMode
