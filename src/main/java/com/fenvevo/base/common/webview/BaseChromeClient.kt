/*
 * Forwards WebView page-loading events to an optional BaseWebViewBridge. A page start shows
 * progress, a finish hides it, and a load error passes its description to the bridge. The bridge
 * is attached through setWebViewBridge.
 */
package com.fenvevo.base.common.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import javax.inject.Inject

class BaseChromeClient @Inject constructor() : WebViewClient() {

    /**
     * Null until setWebViewBridge is called; while it is null, each callback skips the bridge.
     */
    private var baseWebViewBridge: BaseWebViewBridge? = null

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        baseWebViewBridge?.hideProgress()
    }

    override fun onPageStarted(
        view: WebView?,
        url: String,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)

        baseWebViewBridge?.showProgress()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String?,
    ) {
        baseWebViewBridge?.onReceiveError(description)
    }

    fun setWebViewBridge(webViewBridge: BaseWebViewBridge?) {
        baseWebViewBridge = webViewBridge
    }
}
