/*
 * Hosts the reader troubleshooting flow. getIntent packs a TroubleshootingData into extras, and
 * the activity reads them back lazily and hands them to ReaderTroubleshootingViewModel. The view
 * model drives the screens through navigationCommand, and each command runs against this activity
 * as its Navigation. Every Navigation method swaps in the fragment for one step. Injection runs
 * before super.onCreate, and onSafeCreate sets up the binding and the observer before starting the
 * view model.
 */
package com.fenvevo.merchant.reader.troubleshooting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.core.base.activity.SumUpBaseActivity
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupActivityReaderTroubleshootingBinding
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingData
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingStep
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment

class ReaderTroubleshootingActivity : SumUpBaseActivity(), Navigation {

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its state come
     * back after a configuration change recreates the activity.
     */
    private val viewModel: ReaderTroubleshootingViewModel by lazy {
        ViewModelProvider(this)[ReaderTroubleshootingViewModel::class.java]
    }
    /**
     * Required extra: a missing key, or a value of another type, makes the safe cast yield null,
     * and the first read throws IllegalArgumentException.
     */
    private val troubleshootingStep: TroubleshootingStep by lazy {
        (intent?.extras?.get(EXTRA_TROUBLESHOOTING_STEP) as? TroubleshootingStep)
            ?: throw IllegalArgumentException("Missing $EXTRA_TROUBLESHOOTING_STEP key")
    }
    /**
     * Required in the same way as troubleshootingStep, and first read in onSafeCreate, so a bad
     * intent fails during creation.
     */
    private val troubleshootingCaller: TroubleshootingCaller by lazy {
        (intent?.extras?.get(EXTRA_TROUBLESHOOTING_CALLER) as? TroubleshootingCaller)
            ?: throw IllegalArgumentException("Missing $EXTRA_TROUBLESHOOTING_CALLER key")
    }
    /**
     * Optional: an absent or mistyped extra gives null, which reaches the view model unchanged.
     */
    private val troubleshootedReader: TroubleshootedReader? by lazy {
        intent?.extras?.get(EXTRA_TROUBLESHOOTED_READER) as? TroubleshootedReader
    }

    /**
     * Assigned in onSafeCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SumupActivityReaderTroubleshootingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes injected members ready before the base activity's
        // creation logic runs.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSafeCreate(savedInstanceState: Bundle?) {
        binding = SumupActivityReaderTroubleshootingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is registered before initTroubleshooting, so commands posted while the flow
        // starts already have an observer.
        initObserver()
        viewModel.initTroubleshooting(
            troubleshootingStep,
            troubleshootingCaller,
            troubleshootedReader,
        )
    }

    override fun showReaderSelectionStep(caller: TroubleshootingCaller) {
        // The reader-selection fragment is built from the caller alone; every other step also
        // passes the TroubleshootedReader.
        showFragment(ReaderSelectionFragment.newInstance(caller), false)
    }

    override fun showReaderNotFoundStep(
        caller: TroubleshootingCaller,
        troubleshootedReader: TroubleshootedReader,
    ) {
        showFragment(ReaderNotFoundFragment.newInstance(caller, troubleshootedReader), false)
    }

    override fun showBtConnectionFailureStep(troubleshootedReader: TroubleshootedReader) {
        showFragment(BtConnectionFailureFragment.newInstance(troubleshootedReader), false)
    }

    override fun showBtResetOptionStep(troubleshootedReader: TroubleshootedReader) {
        showFragment(BtResetOptionFragment.newInstance(troubleshootedReader), false)
    }

    private fun initObserver() {
        // A null contentIfNotHandled skips the event; otherwise the command is invoked with this
        // activity, so it can call the Navigation methods above.
        viewModel.navigationCommand.observe(this) { event ->
            event.contentIfNotHandled?.invoke(this)
        }
    }

    companion object {
        const val REQUEST_READER_TROUBLESHOOTING = 1005
        /**
         * The keys are private, so other classes must build a readable intent through getIntent.
         */
        private const val EXTRA_TROUBLESHOOTING_STEP = "troubleshooting_step"
        private const val EXTRA_TROUBLESHOOTING_CALLER = "troubleshooting_caller"
        private const val EXTRA_TROUBLESHOOTED_READER = "troubleshooted_reader"

        @JvmStatic
        fun getIntent(context: Context, troubleshootingData: TroubleshootingData) =
            Intent(context, ReaderTroubleshootingActivity::class.java).apply {
                putExtra(EXTRA_TROUBLESHOOTING_STEP, troubleshootingData.step)
                putExtra(EXTRA_TROUBLESHOOTING_CALLER, troubleshootingData.caller)
                // A null troubleshootedReader is stored as null and read back as null by the lazy
                // property.
                putExtra(EXTRA_TROUBLESHOOTED_READER, troubleshootingData.troubleshootedReader)
            }
    }
}
