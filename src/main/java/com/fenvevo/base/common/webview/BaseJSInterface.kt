/*
 * Receives messages from page JavaScript through send. Each message is parsed as a JSON object and
 * passed to the attached bridge.
 */
package com.fenvevo.base.common.webview

import android.webkit.JavascriptInterface

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Base set of actions that can be performed from JS
 */
class BaseJSInterface @Inject constructor() {
    var baseWebViewBridge: BaseWebViewBridge? = null

    @JavascriptInterface
    fun send(jsonString: String) {
        try {
            // JSONObject throws JSONException for malformed text or a non-object root such as an
            // array, and the catch reports a fixed error message instead.
            val jsonObject = JSONObject(jsonString)
            baseWebViewBridge?.onWebMessageReceived(jsonObject)
        } catch (exception: JSONException) {
            baseWebViewBridge?.onReceiveError("Error performing action")
        }
    }

    fun setWebViewBridge(webViewBridge: BaseWebViewBridge?) {
        baseWebViewBridge = webViewBridge
    }
}
