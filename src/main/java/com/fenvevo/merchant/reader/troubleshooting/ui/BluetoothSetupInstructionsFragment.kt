/*
 * Shows Bluetooth setup instructions for a reader passed in as a fragment argument, and lets the
 * user either return to the calling activity to retry the connection or open a support page.
 * Dependencies are injected in onCreate before the view model is first used, and onViewCreated
 * wires clicks and observers and then calls viewModel.init with the reader. A Success uiState
 * fills the list, title, icon and software-update group, and any other state pops the screen.
 * Support URLs arrive as one-shot events and open either in an in-app web view or a Chrome tab,
 * depending on the app config.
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
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothSetupInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.webview.ReaderWebViewActivity
import javax.inject.Inject

class BluetoothSetupInstructionsFragment : Fragment(R.layout.sumup_fragment_bluetooth_setup_instructions) {

    @Inject
    lateinit var webUtil: WebUtil

    @Inject
    lateinit var appConfigProvider: ConfigProvider

    @Inject
    lateinit var getBluetoothSetupInstructionsUiModelUseCase:
        GetBluetoothSetupInstructionsUiModelUseCase

    @Inject
    lateinit var getBaseSupportUrlByCountryUseCase:
        GetBaseSupportUrlByCountryUseCase

    private val binding by viewBinding(SumupLayoutBluetoothHelpInstructionsBinding::bind)

    /**
     * Read lazily on first use; requireNotNull throws IllegalArgumentException if the argument is
     * absent or not a TroubleshootedReader, so build the fragment through newInstance.
     */
    private val troubleshootedReader by lazy {
        requireNotNull(
            arguments?.get(TROUBLESHOOTED_READER_ARG) as? TroubleshootedReader
        ) { "Missing TROUBLESHOOTED_READER_ARG key" }
    }

    /**
     * Lazy so the factory gets the injected use cases; touching it before onCreate's inject would
     * hit uninitialized lateinit fields. Scoped to this fragment, so the factory runs only when no
     * view model exists yet for it.
     */
    private val viewModel: BluetoothSetupInstructionsViewModel by lazy {
        ViewModelProvider(
            this,
            BluetoothSetupInstructionsViewModel.Factory(
                getBluetoothSetupInstructionsUiModelUseCase,
                getBaseSupportUrlByCountryUseCase
            )
        )[BluetoothSetupInstructionsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit fields are set before anything in the lifecycle
        // reads them.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        initObservers()

        // Observers are attached before init, and init runs again on every view creation, such as
        // when the fragment comes back from the back stack.
        viewModel.init(troubleshootedReader)
    }

    private fun closeFragment() {
        // Goes through the dispatcher so registered back callbacks run, the same as a system back
        // press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun handleUiState(uiState: BluetoothSetupInstructionsUiState) {
        val uiModel = uiState.bluetoothSetupInstructionsUiModel

        // A fresh adapter is built on each Success and replaces the old one; lists are not diffed
        // across states.
        val adapter = InstructionsAdapter()
        adapter.submitList(uiModel.instructions)

        binding.rvInstruction.adapter = adapter
        binding.rvInstruction.setHasFixedSize(true)

        binding.tvHelpTitle.text = getString(uiModel.title)
        binding.ivReaderIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), uiModel.readerImg)
        )

        // isVisible toggles between VISIBLE and GONE, so the group takes no space when hidden.
        binding.groupSoftwareUpdate.isVisible = uiModel.couldRequireSoftwareUpdate

        // Both spans cover the full text, from 0 to its length, with no flags, so the whole label
        // is bold and underlined.
        val spannableString = SpannableString(binding.tvNotifyAction.text).apply {
            setSpan(
                UnderlineSpan(),
                0,
                binding.tvNotifyAction.text.length,
                0
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                binding.tvNotifyAction.text.length,
                0
            )
        }

        binding.tvNotifyAction.text = spannableString
    }

    private fun initListener() {
        binding.headerBar.binding.apply {
            navigationIcon.setOnClickListener { closeFragment() }
            chevronNavigationIcon.setOnClickListener { closeFragment() }
            homeNavigationIcon.setOnClickListener { closeFragment() }
        }

        binding.btnConnect.setOnClickListener {
            // Hand the reader back to the caller and ask it to retry the connection
            requireActivity().apply {
                // The result goes to whoever started the host activity, and the caller reads these
                // literal extra keys to retry the connection with the same reader.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("EXTRA_TROUBLESHOOTED_READER", troubleshootedReader)
                        putExtra("EXTRA_ATTEMPT_CONNECTION", true)
                    }
                )
            }
            requireActivity().finish()
        }

        binding.tvNotifyAction.setOnClickListener {
            viewModel.onSupportClicked()
        }
    }

    private fun initObservers() {
        // Every state other than Success, including loading or error, closes the screen.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    handleUiState(state.data)
                }

                else -> {
                    closeFragment()
                }
            }
        }

        viewModel.openSupportPageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                openSupportPage(Uri.parse(it))
            }
        }
    }

    private fun openSupportPage(uri: Uri) {
        // The cast throws ClassCastException if the injected provider is not an AppConfigProvider.
        if ((appConfigProvider as AppConfigProvider).isRegisterApp) {
            val intent = ReaderWebViewActivity.getIntent(requireActivity().baseContext, uri)
            requireActivity().startActivity(intent)
        } else {
            webUtil.openChromeTab(requireActivity(), uri)
        }
    }

    companion object {
        private const val TROUBLESHOOTED_READER_ARG = "TROUBLESHOOTED_READER_ARG"

        fun newInstance(troubleshootedReader: TroubleshootedReader) =
            BluetoothSetupInstructionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TROUBLESHOOTED_READER_ARG, troubleshootedReader)
                }
            }
    }
}
