/*
 * Displays one web page in an embedded WebView, with a toolbar, pull-to-refresh, and menu items
 * for refresh, back and forward. newInstance stores the URI as a string argument, and
 * onViewCreated sets up the toolbar, WebView and listeners before loading it. WebViewClient
 * callbacks set the toolbar title, stop the refresh spinner and, when history exists, ask the
 * activity to rebuild the options menu. The view binding lives only between onCreateView and
 * onDestroyView, and the WebView is destroyed at the end of that window.
 */
package com.fenvevo.merchant.reader.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.databinding.SumupFragmentReaderWebViewBinding
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReaderWebViewFragment : SumUpFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: SumupFragmentReaderWebViewBinding? = null

    @Inject
    lateinit var observabilityAdapter: ReaderObservabilityAdapterApi

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        _binding = SumupFragmentReaderWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the ActionBar
     */
    private fun initAppBar() {
        // requireActivity throws IllegalStateException when the fragment is detached; that case is
        // logged instead of crashing.
        try {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeAsUpIndicator(R.drawable.sumup_ic_close)
                }
            }
            // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
            // fragment.
            setHasOptionsMenu(true)
        } catch (e: IllegalStateException) {
            observabilityAdapter.logException("initAppBar() called: Fragment $this not attached to an activity!")
        }
    }

    private fun initListeners() {
        // The pull gesture reloads the current page, the same path used by the Refresh menu item
        // and the error dialog's Retry button.
        binding.swipeRefreshLayout.setOnRefreshListener { reloadWebView() }
    }

    private fun initUI() {
        initAppBar()
        initWebView()
        initListeners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webViewCustom.run {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                cacheMode = WebSettings.LOAD_DEFAULT
                // Replaces the whole user agent, so pages receive only this fixed value.
                userAgentString = "AndroidWebView"
            }

            webViewClient = object : WebViewClient() {
                // Runs after each finished load, including reloads and back or forward moves, so
                // the title and menu follow the page being shown.
                override fun onPageFinished(view: WebView?, url: String?) {
                    view?.apply {
                        binding.toolbar.title = title
                        updateBackForwardNavigation(this)
                    }
                    showProgress(false)
                    super.onPageFinished(view, url)
                }

                // Logs the description, shows a dialog whose Retry reloads the page, and stops the
                // spinner that loadWebPage or reloadWebView started.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    Log.d("Error while loading WebView: $description")
                    showErrorMessageDialog(R.string.sumup_error_io)
                    showProgress(false)
                }
            }
        }
    }

    private fun loadWebPage(uri: String) {
        // The spinner turned on here is turned off only by onPageFinished or onReceivedError.
        showProgress(true)
        binding.webViewCustom.loadUrl(uri)
    }

    private fun reloadWebView() {
        showProgress(true)
        binding.webViewCustom.reload()
    }

    private fun showErrorMessageDialog(@StringRes message: Int) {
        AlertDialog.Builder(requireContext()).apply {
            setPositiveButton(R.string.sumup_btn_retry) { _, _ -> reloadWebView() }
            setTitle(R.string.sumup_error)
            setMessage(message)
            // The dialog can be dismissed without retrying, which leaves the failed page as it is.
            setCancelable(true)
        }.show()
    }

    private fun showProgress(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
    }

    private fun updateBackForwardNavigation(view: WebView) {
        // The menu is rebuilt only when history exists in some direction. On a first page with no
        // history, the items keep whatever onPrepareOptionsMenu last set.
        if (view.canGoForward() || view.canGoBack()) {
            try {
                requireActivity().invalidateOptionsMenu()
            } catch (e: IllegalStateException) {
                observabilityAdapter.logException("updateBackForwardNavigation: Fragment $this not attached to an activity!")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_webview_options, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is cleared, because the binding is this
        // fragment's only reference to it.
        binding.webViewCustom.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_refresh -> reloadWebView()
            R.id.menu_back_nav -> {
                if (binding.webViewCustom.canGoBack()) {
                    binding.webViewCustom.goBack()
                }
            }
            R.id.menu_forward_nav -> {
                if (binding.webViewCustom.canGoForward()) {
                    binding.webViewCustom.goForward()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val backNavigationMenu = menu.findItem(R.id.menu_back_nav)
        val forwardNavigationMenu = menu.findItem(R.id.menu_forward_nav)

        // On the first page both items are hidden. After a link is followed, canGoBack is true and
        // Back appears.
        backNavigationMenu.isVisible = binding.webViewCustom.canGoBack()
        forwardNavigationMenu.isVisible = binding.webViewCustom.canGoForward()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        // Expects the string stored by newInstance. A fragment created without that argument fails
        // at the cast.
        val webViewUri = arguments?.get(KEY_WEB_VIEW_URI)
        loadWebPage(webViewUri as String)
    }

    companion object {
        const val KEY_WEB_VIEW_URI = "key_web_view_uri"

        @JvmStatic
        fun newInstance(uri: Uri): ReaderWebViewFragment {
            val fragment = ReaderWebViewFragment()
            val args = Bundle()
            args.putString(KEY_WEB_VIEW_URI, uri.toString())
            fragment.arguments = args
            return fragment
        }
    }
}
