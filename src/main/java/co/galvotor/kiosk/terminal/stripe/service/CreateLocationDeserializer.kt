/*
 * Lets Fuel parse the create terminal location response body into a CreateTerminalLocationResponse
 * by passing the reader to Gson with an explicit TypeToken type.
 */
package co.galvotor.kiosk.terminal.stripe.service

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader

class CreateLocationDeserializer(private val gson: Gson) :
    ResponseDeserializable<CreateTerminalLocationResponse> {
    override fun deserialize(reader: Reader) =
        gson.fromJson<CreateTerminalLocationResponse>(
            reader,
            object :
                TypeToken<CreateTerminalLocationResponse>() {}.type
        )
}
