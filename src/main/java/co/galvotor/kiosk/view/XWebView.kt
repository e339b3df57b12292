package co.galvotor.kiosk.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView that runs the page's scripts and keeps followed links inside itself rather than
 * handing them to a browser, which a locked kiosk may not have.
 */
@SuppressLint("SetJavaScriptEnabled")
class XWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // A plain WebViewClient keeps navigation in this view. Without a client, links go to the
        // system's browser.
        webViewClient = WebViewClient()
    }
}
