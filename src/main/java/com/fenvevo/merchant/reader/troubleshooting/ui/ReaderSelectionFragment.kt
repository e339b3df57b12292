/*
 * Screen where the user picks a reader type during troubleshooting; the choice then leads to the
 * ReaderNotFoundFragment step. onCreate injects the use cases first. The lazy view model factory
 * and the adapter both read those injected fields. onViewCreated fills the list from the view
 * model, connects the three header navigation icons to the activity's back handling, and observes
 * troubleshootedReader. Each event that yields content replaces this screen through
 * ReaderTroubleshootingActivity, passing along the caller. The caller must come from newInstance;
 * otherwise the first read throws.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil.size.Dimension

import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupFragmentReaderSelectionBinding
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderSelectionIconUseCase
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

import javax.inject.Inject

class ReaderSelectionFragment : Fragment(R.layout.sumup_fragment_reader_selection) {

    @Inject
    lateinit var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase

    @Inject
    lateinit var getReaderSelectionIconUseCase: GetReaderSelectionIconUseCase

    @Inject
    lateinit var getTroubleshootedReaderArrayByCountryUseCase: GetTroubleshootedReaderArrayByCountryUseCase

    /**
     * Lazy because the factory needs the injected use case. Touching viewModel before onCreate has
     * injected would fail on the uninitialized lateinit.
     */
    private val viewModel: ReaderSelectionViewModel by lazy {
        ViewModelProvider(
            this,
            factory = ReaderSelectionViewModel.Factory(getTroubleshootedReaderArrayByCountryUseCase),
        )[ReaderSelectionViewModel::class.java]
    }

    private val binding: SumupFragmentReaderSelectionBinding by Dimension.viewBinding(
        this,
        SumupFragmentReaderSelectionBinding::bind,
    )

    private val troubleshootingCaller: TroubleshootingCaller by lazy {
        // If arguments are missing or CALLER_ARG does not hold a TroubleshootingCaller, this
        // throws IllegalArgumentException. initView reads it first, when it sets the title.
        arguments?.get(CALLER_ARG) as? TroubleshootingCaller
            ?: throw IllegalArgumentException("Missing $CALLER_ARG key")
    }

    private fun initListeners() = binding.headerBar.apply {
        val onBackPressed: (View) -> Unit = {
            requireActivity().onBackPressed()
        }

        binding.navigationIcon.setOnClickListener(onBackPressed)
        binding.chevronNavigationIcon.setOnClickListener(onBackPressed)
        binding.homeNavigationIcon.setOnClickListener(onBackPressed)
    }

    private fun initObservers() = with(viewModel) {
        troubleshootedReader.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { troubleshootedReader ->
                showNextTroubleshootingStep(troubleshootedReader)
            }
        }
    }

    private fun initView() = binding.apply {
        // Taps go to viewModel.onReaderSelected, and the fragment navigates only from the observed
        // troubleshootedReader, not from the click itself.
        val adapter = ReaderSelectionAdapter(
            getReaderSelectionIconUseCase,
            getReaderMarketingNameUseCase,
            viewModel::onReaderSelected,
        )

        adapter.submitList(viewModel.getReaderList(resources))
        rvReaderList.adapter = adapter
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip a full relayout.
        rvReaderList.setHasFixedSize(true)
        tvTitle.setText(getText(viewModel.getTitle(troubleshootingCaller)))
    }

    private fun showNextTroubleshootingStep(troubleshootedReader: TroubleshootedReader) {
        (requireActivity() as ReaderTroubleshootingActivity).showFragment(
            ReaderNotFoundFragment.newInstance(
                troubleshootingCaller,
                troubleshootedReader,
            ),
            true,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit use cases are set before anything
        // reads them.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        initObservers()
    }

    companion object {

        private const val CALLER_ARG = "CALLER_ARG"

        fun newInstance(caller: TroubleshootingCaller) = ReaderSelectionFragment().apply {
            // Stores the caller as Serializable under CALLER_ARG, where troubleshootingCaller
            // reads it back.
            arguments = Bundle().apply { putSerializable(CALLER_ARG, caller) }
        }
    }
}
