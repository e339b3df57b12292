/*
 * Turns a response body into a TransactionPage for Fuel's response call by handing the reader to
 * Gson with the page type from TransactionPageTypeToken.
 */
package co.galvotor.kiosk.service

import co.galvotor.kiosk.domain.TransactionPage
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class TransactionPageDeserializer(private val gson: Gson) : ResponseDeserializable<TransactionPage> {

    override fun deserialize(reader: Reader): TransactionPage? {
        return gson.fromJson(reader, TransactionPageTypeToken().type)
    }
}
