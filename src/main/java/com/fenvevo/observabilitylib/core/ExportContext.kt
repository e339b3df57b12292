package com.fenvevo.observabilitylib.core

// Not immutable: the modifier lists are ArrayLists.
data class ExportContext(
    val logDomain: LogDomain,
    val owner: LogOwner,
    val domainModifiers: ArrayList<LogModifier>,
    val defaultModifiers: ArrayList<LogModifier>,
)
