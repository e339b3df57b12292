package co.galvotor.kiosk.terminal.sumup.ttp

/** The log tag of a class: its simple name, as the other terminals write it out. */
internal inline fun <reified T> tagOf(): String = T::class.java.simpleName
