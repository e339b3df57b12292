/*
 * Shows the details of one card reader in a vertical list and lets the user forget that reader
 * through a confirmation dialog. The view model is scoped to the hosting activity, and its state
 * is wrapped in StateLiveData and observed with the view's lifecycle owner, so updates stop when
 * the view is destroyed. The adapter gets onForgetReader as its callback; that method builds and
 * shows the dialog, keeps a reference to it and logs a popup-viewed event through the SDK's event
 * sink. onDestroyView stops the progress drawable only if it was ever created, and it dismisses
 * any dialog that is still open.
 */
package com.zalsavel.payments.android.ui.readers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.campaign.ObserverAdapter
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import sdkaccess.SdkHolder
import analytics.ReaderListEvents
import analytics.ReaderListEventSink
import pairing.BackClickListener
import pairing.CancelClickListener
import pairing.CardReadersViewModel
import pairing.ForgetReaderClickListener
import pairing.ReaderInfoAdapter
import readerstate.ReaderState
import livedata.StateLiveData
import drawables.ProgressAnimationDrawable
import java.util.concurrent.TimeUnit

internal class ReaderInfoFragment : Fragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReaderInfoAdapter

    /**
     * Scoping to requireActivity() means every fragment of the same activity that asks for this
     * view model gets the same instance and the same state.
     */
    private val viewModel: CardReadersViewModel by viewModels({ requireActivity() })
    /**
     * Lazy, so the drawable is created and started only on first access. create may return null,
     * in which case also skips start.
     */
    private val updateInProgressDrawable = lazy {
        ProgressAnimationDrawable.create(requireContext(), R.drawable.pairing_update_in_progress_bullet)?.also {
            it.start()
        }
    }

    // Reported only once: the property clears itself after the first call.
    private var reportViewedReaderDetails: ((ReaderState) -> Unit)? = { readerState: ReaderState ->
        val event = ReaderListEvents.Reader.ReaderDetailsViewed(readerState)
        val instance = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        (instance.i as ReaderListEventSink).log(event)
        reportViewedReaderDetails = null
    }
    /**
     * Logs on every call, so each time the forget dialog is shown, unlike the self-clearing
     * details event above.
     */
    private val reportViewedForgetPopup = { readerState: ReaderState ->
        val event = ReaderListEvents.Reader.ForgetPopupViewed(readerState)
        val instance = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        (instance.i as ReaderListEventSink).log(event)
    }
    /**
     * Both event lambdas throw ZalsaVelSDKNotInitializedException when SdkHolder has no instance,
     * so they must not run before the SDK is set up.
     */
    private val reportClickedForgetPopup = { readerState: ReaderState ->
        val event = ReaderListEvents.Reader.ForgetPopupClicked(readerState)
        val instance = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        (instance.i as ReaderListEventSink).log(event)
    }

    /**
     * Each call to onForgetReader replaces this reference, so only the most recently created
     * dialog is dismissed in onDestroyView.
     */
    private var forgetDialog: AlertDialog? = null

    private val stateObserver = ObserverAdapter(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pairing_fragment_reader_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // isInitialized stops the lazy block from running here, which would otherwise create and
        // start a drawable only to stop it again.
        if (updateInProgressDrawable.isInitialized()) {
            updateInProgressDrawable.value?.stop()
        }
        forgetDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transition waits at most one second, and after that the framework starts it anyway.
        postponeEnterTransition(1, TimeUnit.SECONDS)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        recyclerView = view.findViewById(R.id.pairing_reader_info_list)
        adapter = ReaderInfoAdapter(layoutInflater, ::onForgetReader)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ReaderInfoFragment.adapter
        }

        StateLiveData(viewModel.state).observe(viewLifecycleOwner, stateObserver)
    }

    private fun onForgetReader(state: ReaderState) {
        forgetDialog = AlertDialog.Builder(requireActivity(), R.style.ZalsaVel_Theme_Dialog)
                .setTitle(getString(R.string.pairing_reader_info_forget_reader_dialog_title))
                .setMessage(getString(R.string.pairing_reader_info_forget_reader_dialog_message).replace("%@", state.device.address))
                .setPositiveButton(getString(android.R.string.ok), ForgetReaderClickListener(this, state))
                .setNegativeButton(getString(android.R.string.cancel), CancelClickListener())
                .create()
                .also {
                    it.show()
                }
        reportViewedForgetPopup(state)
    }

    companion object
}
