package co.galvotor.kiosk.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.BuildConfig
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.view.XWebView
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows a page of the admin site. Callers pass its path (for example "/admin/f/campaigns/add") in
 * the "target_url" extra; it is resolved against the admin site's address and opened with the
 * signed-in account's token.
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {
    companion object {
        const val TARGET_URL = "target_url"
    }

    @Inject
    lateinit var accountService: AccountService

    private lateinit var webView: XWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = XWebView(this)
        setContentView(webView)

        // Without a target there is nothing to show, so the screen closes straight away.
        val target = intent.getStringExtra(TARGET_URL)
        if (target == null) {
            finish()
            return
        }
        // A path such as "/admin/f/campaigns/add" replaces the path of ADMIN_URL, and a full URL
        // in the extra replaces it entirely. A malformed one throws here.
        val url = URL(URL(BuildConfig.ADMIN_URL), target).toString()
        lifecycleScope.launch {
            // getAccessToken suspends, so the page only starts loading once the token is known.
            val accessToken = accountService.getAccessToken()
            webView.loadUrl(url, mapOf("Authorization" to "Bearer $accessToken"))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps back through the page history and leaves the screen only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
