/*
 * Posts a transaction record as JSON to a fixed endpoint and logs the HTTP status code.
 * recordTransaction serializes the request with a new Gson instance and sends it with Fuel. The
 * service keeps no state between calls.
 */
package co.galvotor.kiosk.terminal.torlatro.service

import android.util.Log
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorlatroService @Inject constructor() {

    companion object {
        private val TAG = TorlatroService::class.simpleName
        private const val ENDPOINT = "https://api.kiosk.example/integrations/torlatro"
    }

    fun recordTransaction(request: RecordTransactionRequest) {
        Log.d(TAG, "Recording Torlatro transaction")
        val json = Gson().toJson(request)

        // responseString without a handler blocks the calling thread until the reply arrives. Only
        // the response part of the returned triple is kept.
        val (_, response: Response, _) = "$ENDPOINT/record-transaction"
            .httpPost()
            .body(json)
            .responseString()

        Log.d(TAG, "Response code: ${response.statusCode}")
    }
}
