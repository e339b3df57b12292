/*
 * Shows a troubleshooting screen for a card reader that could not be found, and returns the
 * merchant's choice to whatever started the hosting activity. The caller and reader arrive as
 * serialized arguments set by newInstance. Use cases are injected in onCreate, before the lazily
 * built view model first needs them. onViewCreated then starts the view model, wires the click
 * listeners and observes its state, which fills in every text, image and visibility on screen. The
 * connect and new-setup buttons finish the activity with RESULT_OK and a flag extra. The help link
 * goes through a one-shot view model event that opens Bluetooth setup instructions inside the host
 * activity.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.core.ui.binding.viewBinding
import com.fenvevo.designlib.circuitui.models.SumUpHeaderBarStyle
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupFragmentReaderNotFoundBinding
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderNotFoundUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import javax.inject.Inject

class ReaderNotFoundFragment : Fragment(R.layout.sumup_fragment_reader_not_found) {

    @Inject
    lateinit var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase

    @Inject
    lateinit var getReaderNotFoundUiModelUseCase: GetReaderNotFoundUiModelUseCase

    /**
     * Built lazily so it is first touched in onViewCreated, after inject has filled the lateinit
     * use cases; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val viewModel: ReaderNotFoundViewModel by lazy {
        ViewModelProvider(
            this,
            ReaderNotFoundViewModel.Factory(
                getReaderNotFoundUiModelUseCase,
                getReaderMarketingNameUseCase
            )
        )[ReaderNotFoundViewModel::class.java]
    }

    private val binding: SumupFragmentReaderNotFoundBinding by viewBinding(SumupFragmentReaderNotFoundBinding::bind)

    /**
     * Throws IllegalArgumentException with this message if the argument is absent or not a
     * TroubleshootingCaller; the key must match the one written in newInstance.
     */
    private val troubleshootingCaller: TroubleshootingCaller by lazy {
        requireNotNull(arguments?.get("CALLER_ARG") as? TroubleshootingCaller) {
            "Missing CALLER_ARG key"
        }
    }

    /**
     * Same rule as the caller: a missing or wrongly typed argument fails on first access, which
     * happens in onViewCreated.
     */
    private val troubleshootedReader: TroubleshootedReader by lazy {
        requireNotNull(arguments?.get("TROUBLESHOOTED_READER_ARG") as? TroubleshootedReader) {
            "Missing TROUBLESHOOTED_READER_ARG key"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the use cases exist before any later lifecycle
        // step can reach the view model.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.init(troubleshootedReader, troubleshootingCaller)
        initListeners()
        initObservers()
    }

    private fun handleUiState(uiState: ReaderNotFoundUiState) {
        // The title format receives only the reader name, while the description receives the name
        // and then the serial number, so the string resources must order their placeholders the
        // same way.
        binding.tvTitle.text = requireContext().getString(
            uiState.readerNotFound.title,
            uiState.readerName
        )
        binding.tvDescription.text = requireContext().getString(
            uiState.readerNotFound.description,
            uiState.readerName,
            uiState.readerSerialNumber
        )
        binding.btnConnect.text = requireContext().getString(uiState.readerNotFound.primaryBtnText)
        binding.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), uiState.readerNotFound.readerImg)
        )
        // A state that allows going back gets the navigational header, and any other state gets
        // the closable one.
        binding.headerBar.style = if (uiState.readerNotFound.canNavigateBack) {
            SumUpHeaderBarStyle.Navigational
        } else {
            SumUpHeaderBarStyle.Closable
        }
        // Show the help text underlined and bold
        binding.tvHelp.text = SpannableString(binding.tvHelp.text).apply {
            // Both spans run from 0 to the full current length with no flags, and they are
            // reapplied on every state emission to whatever text the view already holds.
            setSpan(UnderlineSpan(),
                0,
                binding.tvHelp.text.length,
                0
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, binding.tvHelp.text.length, 0)
        }
        // INVISIBLE keeps the help text's space in the layout, whereas the new-setup button below
        // uses GONE and collapses.
        binding.tvHelp.visibility =
            if (uiState.readerNotFound.isHelpCtaVisible) View.VISIBLE else View.INVISIBLE
        binding.btnNewSetup.visibility =
            if (uiState.readerNotFound.isNewSetupBtnVisible) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        binding.headerBar.apply {
            // Every header icon is routed to the back dispatcher, so each one acts like system
            // back whichever header style is shown.
            binding.navigationIcon.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            binding.chevronNavigationIcon.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            binding.homeNavigationIcon.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Hands the reader back with a request to try connecting, then finishes the activity so
        // the caller receives the result.
        binding.btnConnect.setOnClickListener {
            val intent = Intent()
            intent.putExtra("EXTRA_TROUBLESHOOTED_READER", troubleshootedReader)
            intent.putExtra("EXTRA_ATTEMPT_CONNECTION", true)

            requireActivity().apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.tvHelp.setOnClickListener {
            viewModel.onHelpClicked(troubleshootedReader)
        }
        // Unlike connect, this result carries only the new-setup flag and no reader.
        binding.btnNewSetup.setOnClickListener {
            val intent = Intent()
            intent.putExtra("EXTRA_NEW_SETUP_REQUIRED", true)

            requireActivity().apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun initObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            handleUiState(uiState)
        }
        viewModel.helpRequestEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            showConnectionHelpScreen(event.peekContent())
        }
    }

    /**
     * The cast fails with ClassCastException if the fragment is hosted by any activity other than
     * ReaderTroubleshootingActivity.
     */
    private fun showConnectionHelpScreen(troubleshootedReader: TroubleshootedReader) {
        (requireActivity() as ReaderTroubleshootingActivity).showFragment(
            BluetoothSetupInstructionsFragment.newInstance(troubleshootedReader),
            true
        )
    }

    companion object {
        fun newInstance(
            caller: TroubleshootingCaller,
            troubleshootedReader: TroubleshootedReader
        ): ReaderNotFoundFragment {
            return ReaderNotFoundFragment().apply {
                arguments = Bundle().apply {
                    // These keys are the ones the lazy caller and reader properties read back;
                    // changing either side alone makes requireNotNull throw.
                    putSerializable("CALLER_ARG", caller)
                    putSerializable("TROUBLESHOOTED_READER_ARG", troubleshootedReader)
                }
            }
        }
    }
}
