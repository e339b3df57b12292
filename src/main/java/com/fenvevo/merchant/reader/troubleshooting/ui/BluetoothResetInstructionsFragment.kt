/*
 * Shows Bluetooth reset instructions for the reader passed in the fragment arguments. onCreate
 * injects the use cases and helpers, and onViewCreated wires the listeners and observers before
 * calling viewModel.init with the reader. A success state is rendered by handleUiState, and any
 * other state closes the screen. Tapping the support text goes through the view model, which emits
 * the support URL as an event that opens in either an in-app web view or a custom tab. The connect
 * button ends the host activity with the reader in its result.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.base.common.util.WebUtil
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.ui.binding.viewBinding
import com.fenvevo.core.ui.state.ViewState
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupLayoutBluetoothHelpInstructionsBinding
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import com.fenvevo.merchant.reader.webview.ReaderWebViewActivity
import javax.inject.Inject

class BluetoothResetInstructionsFragment :
    Fragment(R.layout.sumup_fragment_bluetooth_reset_instructions) {
    private val binding: SumupLayoutBluetoothHelpInstructionsBinding by viewBinding(
        SumupLayoutBluetoothHelpInstructionsBinding::bind,
    )

    /**
     * Read lazily from the arguments set by newInstance. A missing value, or one that is not a
     * TroubleshootedReader, throws IllegalArgumentException on first access, which happens in
     * onViewCreated.
     */
    private val troubleshootedReader by lazy {
        arguments?.get(TROUBLESHOOTED_READER_ARG) as? TroubleshootedReader
            ?: throw IllegalArgumentException("Missing $TROUBLESHOOTED_READER_ARG key")
    }

    @Inject
    lateinit var getBluetoothResetInstructionsUiModelUseCase: GetBluetoothResetInstructionsUiModelUseCase

    @Inject
    lateinit var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase

    @Inject
    lateinit var getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase

    @Inject
    lateinit var appConfigProvider: ConfigProvider

    @Inject
    lateinit var webUtil: WebUtil

    /**
     * Lazy so the factory is built only after onCreate has run injection. Touching it earlier
     * would hit uninitialized lateinit use cases.
     */
    private val viewModel: BluetoothResetInstructionsViewModel by lazy {
        ViewModelProvider(
            this,
            BluetoothResetInstructionsViewModel.Factory(
                getBluetoothResetInstructionsUiModelUseCase = getBluetoothResetInstructionsUiModelUseCase,
                getReaderMarketingNameUseCase = getReaderMarketingNameUseCase,
                getBaseSupportUrlByCountryUseCase = getBaseSupportUrlByCountryUseCase,
            ),
        )[BluetoothResetInstructionsViewModel::class.java]
    }

    /**
     * Closes through the back dispatcher rather than removing the fragment, so any back handling
     * registered by the host activity still runs.
     */
    private fun closeFragment() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun handleUiState(uiState: BluetoothResetInstructionsUiState) {
        val bluetoothResetInstructionsUiModel = uiState.bluetoothResetInstructionsUiModel
        // A new adapter is created and attached on every success state, replacing the one from the
        // previous emission.
        val adapter = InstructionsAdapter()
        adapter.submitList(bluetoothResetInstructionsUiModel.instructions)
        binding.apply {
            rvInstruction.apply {
                this.adapter = adapter
                setHasFixedSize(true)
            }
            // The title is a format string resource, filled with the marketing name the view model
            // resolved.
            tvHelpTitle.text = getString(
                bluetoothResetInstructionsUiModel.title,
                uiState.readerMarketingName,
            )

            ivReaderIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    bluetoothResetInstructionsUiModel.readerImg,
                ),
            )
            // The software-update hint shows only when the model says the reader could need an
            // update.
            groupSoftwareUpdate.isVisible = bluetoothResetInstructionsUiModel.couldRequireSoftwareUpdate

            // Wraps the current text so the underline and bold spans cover all of it, from index 0
            // to its full length.
            tvNotifyAction.text = SpannableString(tvNotifyAction.text).apply {
                setSpan(UnderlineSpan(), 0, tvNotifyAction.text.length, 0)
                setSpan(StyleSpan(Typeface.BOLD), 0, tvNotifyAction.text.length, 0)
            }
        }
    }

    private fun SumupLayoutBluetoothHelpInstructionsBinding.initListener() {
        // Each of the header's three navigation icons closes the screen the same way.
        with(headerBar) {
            binding.navigationIcon.setOnClickListener {
                closeFragment()
            }
            binding.chevronNavigationIcon.setOnClickListener {
                closeFragment()
            }
            binding.homeNavigationIcon.setOnClickListener {
                closeFragment()
            }
        }

        // Hands the reader back to the calling activity and asks it to retry the connection
        btnConnect.setOnClickListener {
            // Sets the result on the activity and finishes it, so the caller receives the reader
            // plus a flag asking it to try connecting again.
            Intent().apply {
                putExtra("EXTRA_TROUBLESHOOTED_READER", troubleshootedReader)
                putExtra("EXTRA_ATTEMPT_CONNECTION", true)
                requireActivity().setResult(Activity.RESULT_OK, this)
                requireActivity().finish()
            }
        }

        tvNotifyAction.setOnClickListener {
            // Only tells the view model. The page is opened later, when openSupportPageEvent
            // fires.
            viewModel.onSupportClicked()
        }
    }

    private fun initObservers() {
        viewModel.uiState
            .observe(viewLifecycleOwner) { state ->
                if (state is ViewState.Success) {
                    handleUiState(state.data)
                } else {
                    closeFragment()
                }
            }
        viewModel.openSupportPageEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { supportUrl ->
                openSupportPage(supportUrl.toUri())
            }
        }
    }

    private fun openSupportPage(supportUrl: Uri) {
        // The cast throws ClassCastException if the injected ConfigProvider is not an
        // AppConfigProvider.
        if ((appConfigProvider as AppConfigProvider).isRegisterApp) {
            requireActivity().apply {
                startActivity(
                    ReaderWebViewActivity.getIntent(requireActivity().baseContext, supportUrl),
                )
            }
        } else {
            webUtil.openChromeTab(requireActivity(), supportUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything in
        // the fragment can use them.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before init starts producing state for the reader.
        binding.initListener()
        initObservers()
        viewModel.init(troubleshootedReader)
    }

    companion object {
        private const val TROUBLESHOOTED_READER_ARG = "TROUBLESHOOTED_READER_ARG"

        fun newInstance(troubleshootedReader: TroubleshootedReader) =
            BluetoothResetInstructionsFragment().apply {
                arguments =
                    Bundle().apply {
                        // Stored as Serializable under the key that troubleshootedReader reads
                        // back.
                        putSerializable(TROUBLESHOOTED_READER_ARG, troubleshootedReader)
                    }
            }
    }
}
