/*
 * Serializable description of an app release; its required flag can be changed after construction.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

open class AppRelease (val id: String, val version: String, val versionCode: Int, val packageUrl: String, val releaseNotes: String? = null) : Serializable {
    var required = false
}
