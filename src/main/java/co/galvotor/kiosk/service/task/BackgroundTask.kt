/*
 * A queued unit of work: a handler name and a data string, with a generated random UUID id and
 * current creation time.
 */
package co.galvotor.kiosk.service.task

import java.util.Date
import java.util.UUID

data class BackgroundTask(
    val id: String,
    val name: String,
    var createdAt: Date,
    val data: String,
) {
    constructor(name: String, data: String) : this(UUID.randomUUID().toString(), name, Date(), data)
}
