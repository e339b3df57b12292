/*
 * Launches suspend work on the IO pool in a new scope; only the returned Job can cancel it.
 */
package co.galvotor.kiosk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun bg(process: suspend () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch {
    process()
}
