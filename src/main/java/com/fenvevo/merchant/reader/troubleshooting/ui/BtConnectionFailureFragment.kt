/*
 * Shows a Bluetooth connection-failure screen for one reader and ends the hosting activity with a
 * result. Dependencies are injected in onCreate. onViewCreated then sets listeners and LiveData
 * observers, and only after that calls viewModel.init with the reader from the arguments and a
 * boolean resource. The view model sends back a UI state that fills the title, description and
 * icon. It also sends a support URL event, which opens either an in-app web view or a Chrome tab.
 * Each close action finishes the activity with RESULT_OK and a completion flag.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fenvevo.base.common.util.WebUtil
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.ui.binding.viewBinding
import com.fenvevo.core.ui.state.Event
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupFragmentBtConnectionFailureBinding
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtConnectionFailureUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import com.fenvevo.merchant.reader.webview.ReaderWebViewActivity

import javax.inject.Inject

class BtConnectionFailureFragment :
    Fragment(R.layout.sumup_fragment_bt_connection_failure) {

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase

    @Inject
    lateinit var getBtConnectionFailureUiModelUseCase: GetBtConnectionFailureUiModelUseCase

    @Inject
    lateinit var getMobileDeviceTypeUseCase: GetMobileDeviceTypeUseCase

    @Inject
    lateinit var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase

    @Inject
    lateinit var webUtil: WebUtil

    /**
     * Lazy because the factory's inputs are lateinit fields set only by injection in onCreate, so
     * the first access must come after that.
     */
    private val viewModel: BtConnectionFailureViewModel by lazy {
        ViewModelProvider(
            this,
            BtConnectionFailureViewModel.Factory(
                configProvider = configProvider,
                getReaderMarketingNameUseCase = getReaderMarketingNameUseCase,
                getMobileDeviceTypeUseCase = getMobileDeviceTypeUseCase,
                baseSupportByCountryUseCase = getBaseSupportUrlByCountryUseCase
            )
        )[BtConnectionFailureViewModel::class.java]
    }

    private val binding: SumupFragmentBtConnectionFailureBinding by viewBinding(
        SumupFragmentBtConnectionFailureBinding::bind,
    )

    /**
     * Read on first access in onViewCreated. This throws IllegalArgumentException if the fragment
     * was not built through newInstance or the stored value is not a TroubleshootedReader.
     */
    private val troubleshootedReader: TroubleshootedReader by lazy {
        arguments?.get(TROUBLESHOOTED_READER_ARG) as? TroubleshootedReader
            ?: throw IllegalArgumentException("Missing $TROUBLESHOOTED_READER_ARG key")
    }

    /**
     * Enabled from construction, so once registered it always takes over back presses.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeActivity()
        }
    }

    /**
     * The title resource is formatted with the marketing name. The description is formatted with
     * the string that uiState.deviceType points to, so deviceType is a resource id, not text.
     */
    private fun handleUiState(uiState: BtConnectionFailureUiState) {
        val btConnectionFailureUiModel = uiState.btConnectionFailureUiModel
        with(binding) {
            tvTitle.text = getString(btConnectionFailureUiModel.title, uiState.readerMarketingName)
            tvDescription.text = getString(
                btConnectionFailureUiModel.description,
                getString(uiState.deviceType)
            )
            ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    btConnectionFailureUiModel.readerImg
                )
            )
        }
    }

    /**
     * Any extras in additionalExtra are merged into the result. A new-setup close therefore
     * returns both the completion flag and the new-setup flag, and both still use RESULT_OK.
     */
    private fun closeActivity(additionalExtra: Intent? = null) {
        val resultIntent = Intent().apply {
            putExtra("EXTRA_TROUBLESHOOTING_FLOW_COMPLETED", true)
            additionalExtra?.let { putExtras(it) }
        }
        with(requireActivity()) {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun initListener() {
        with(binding) {
            headerBar.binding.apply {
                navigationIcon.setOnClickListener { closeActivity() }
                chevronNavigationIcon.setOnClickListener { closeActivity() }
                homeNavigationIcon.setOnClickListener { closeActivity() }
            }
            // Unlike the other close actions, this adds EXTRA_NEW_SETUP_REQUIRED to the result.
            btnNewSetup.setOnClickListener {
                closeActivity(Intent().apply { putExtra("EXTRA_NEW_SETUP_REQUIRED", true) })
            }
            btnOpenSupport.setOnClickListener {
                viewModel.onSupportClicked()
            }
        }
        // The callback is tied to the view lifecycle owner, so it stays registered on the
        // activity's dispatcher only while this fragment's view exists. Back always closes the
        // activity rather than popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun initObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            handleUiState(uiState)
        }
        // Only content that casts to a non-null String is parsed into a Uri and opened; null
        // content does nothing.
        viewModel.openSupportPageEvent.observe(viewLifecycleOwner) { event: Event<*> ->
            (event.contentIfNotHandled as String?)?.let { openSupportPage(Uri.parse(it)) }
        }
    }

    private fun openSupportPage(uri: Uri) {
        // Assumes the injected ConfigProvider is an AppConfigProvider; any other implementation
        // throws ClassCastException here.
        if ((configProvider as AppConfigProvider).isRegisterApp) {
            requireActivity()
                .startActivity(
                    ReaderWebViewActivity.getIntent(
                        context = requireActivity().baseContext,
                        reportIssueUrl = uri
                    )
                )
        } else {
            webUtil.openChromeTab(activity = requireActivity(), url = uri)
        }
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before any later
     * lifecycle step touches viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ReaderModuleCoreState
            .Instance()
            .daggerHandler
            .readerComponent
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObservers()

        // Called after the observers are attached, so the state that init produces reaches
        // handleUiState for this view.
        viewModel.init(
            troubleshootedReader = troubleshootedReader,
            isPaymentUseCase = resources.getBoolean(R.bool.sumup_is_use_case_payment)
        )
    }

    companion object {

        private const val TROUBLESHOOTED_READER_ARG = "TROUBLESHOOTED_READER_ARG"

        /**
         * Stores the reader as Serializable under the same key that troubleshootedReader reads
         * back.
         */
        fun newInstance(troubleshootedReader: TroubleshootedReader) = BtConnectionFailureFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TROUBLESHOOTED_READER_ARG, troubleshootedReader)
            }
        }
    }
}
