package com.fenvevo.merchant.reader.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fenvevo.merchant.reader.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReaderWebViewActivity : SumUpActivity() {

    override fun requiresAccessToken() = false
    override fun onSafeCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.sumup_activity_base_tabless_fragment_host)
        title = null

        // The key matches EXTRA_WEB_VIEW_URI; an intent without it closes the Activity instead of
        // showing an empty WebView.
        val webViewUri = intent.getStringExtra("web_view_uri")
        if (webViewUri == null) {
            finish()
        } else {
            // Passing false is an argument to showFragment; its meaning depends on that method.
            showFragment(ReaderWebViewFragment.newInstance(Uri.parse(webViewUri)), false)
        }
    }

    companion object {
        const val EXTRA_WEB_VIEW_URI = "web_view_uri"

        /**
         * Creates a new [Intent] to start the Activity
         * @param context The context providing a context for the intent
         * @param uri The [Uri] to load in the WebView
         * @return the launch intent
         */
        @JvmOverloads
        fun getIntent(
            context: Context,
            uri: Uri
        ): Intent {
            // The Uri is stored as its string form and parsed back in onSafeCreate.
            return Intent(context, ReaderWebViewActivity::class.java).apply {
                putExtra(EXTRA_WEB_VIEW_URI, uri.toString())
            }
        }
    }
}
