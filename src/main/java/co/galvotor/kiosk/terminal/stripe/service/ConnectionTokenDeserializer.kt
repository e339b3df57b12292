/*
 * Lets Fuel turn the JSON body of the connection token response into a GetConnectionTokenResponse
 * by handing its reader to the injected Gson.
 */
package co.galvotor.kiosk.terminal.stripe.service

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader

class ConnectionTokenDeserializer(private val gson: Gson) :
    ResponseDeserializable<GetConnectionTokenResponse> {
    override fun deserialize(reader: Reader) = gson.fromJson<GetConnectionTokenResponse>(
        reader,
        object : TypeToken<GetConnectionTokenResponse>() {}.type
    )
}
