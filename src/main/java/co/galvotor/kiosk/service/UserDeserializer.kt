/*
 * Decodes a response body into a User for Fuel by passing the reader to Gson with UserTypeToken's
 * type.
 */
package co.galvotor.kiosk.service

import co.galvotor.kiosk.domain.User
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class UserDeserializer(private val gson: Gson) : ResponseDeserializable<User> {

    override fun deserialize(reader: Reader): User? {
        return gson.fromJson(reader, UserTypeToken().type)
    }
}
