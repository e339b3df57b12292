/*
 * Serializable model of a kiosk device, with its settings, campaign, tags and metadata. Only the
 * two constructor ids count toward identity, and the nested deserializer builds a Device from a
 * JSON string with Gson.
 */
package co.galvotor.kiosk.domain

import co.galvotor.kiosk.domain.campaign.Campaign
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader
import java.io.Serializable

data class Device(val id: String, val deviceId: String) : Serializable {
    var name: String? = null
    var locked: Boolean = false
    var menuLocked: Boolean = false
    var remoteLogLevel: String? = null
    var quickMode: Boolean = false
    var tapAndGoMode: Boolean = false
    /**
     * -1 stays in place until a version is set.
     */
    var version: Long = -1

    var campaign: Campaign? = null
    var tags: ArrayList<String> = arrayListOf()
    var pushyToken: String? = null
    var metadata: HashMap<String, String> = hashMapOf()
    var premium: Boolean = false
    var referrer: String? = null

    override fun toString(): String {
        return "Device(id=$id, deviceId=$deviceId)"
    }

    /**
     * Equality looks only at id and deviceId. Two Device objects that differ in any mutable
     * setting still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Device) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    /**
     * Hashes the same two ids that equals compares, so equal devices hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * The String overload is the only one that parses; the byte, stream and reader overloads
     * return null.
     */
    class Deserializer : ResponseDeserializable<Device> {
        override fun deserialize(response: Response): Device = super.deserialize(response)

        override fun deserialize(bytes: ByteArray): Device? = null

        override fun deserialize(inputStream: InputStream): Device? = null

        override fun deserialize(reader: Reader): Device? = null

        override fun deserialize(content: String): Device? {
            return Gson().fromJson(content, Device::class.java)
        }
    }
}
