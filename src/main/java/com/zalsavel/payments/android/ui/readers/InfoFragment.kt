/*
 * Shows a help screen for pairing a card reader. onCreateView inflates the layout; onViewCreated
 * then finds the toolbar, buy button and support text, attaches click listeners that are each
 * handed this fragment, and subscribes stateObserver to the view model's state. The observation is
 * tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again when it
 * is recreated.
 */
package com.zalsavel.payments.android.ui.readers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import j6.BuyReaderClickListener
import j6.CardReadersViewModel
import j6.InfoStateObserver
import j6.ReaderSoftwareUpdater
import o3.StateLiveData

    class InfoFragment : Fragment() {

        lateinit var toolbar: Toolbar
        private lateinit var buyCardReader: Button
        /**
         * Nullable and public: it stays null until onViewCreated assigns it.
         */
        var contactSupportText: TextView? = null

        /**
         * ownerProducer scopes the view model to the hosting activity, so the fragments of that
         * activity share one instance and its state.
         */
        private val viewModel: CardReadersViewModel by viewModels(ownerProducer = { requireActivity() })

        /**
         * Created once with the fragment, before any view exists, and registered again each time a
         * view is created.
         */
        val stateObserver = InfoStateObserver(this, 0)

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)

            // navigation
            toolbar = view.findViewById(R.id.toolbar)
            toolbar.setNavigationOnClickListener(ReaderSoftwareUpdater(this@InfoFragment))
            toolbar.setTitle(R.string.pairing_scanning_reader_help_title)

            buyCardReader = view.findViewById(R.id.pairing_available_reader_buy_reader_button)
            buyCardReader.setOnClickListener(BuyReaderClickListener(this@InfoFragment))

            contactSupportText = view.findViewById<TextView>(R.id.pairing_info_text_contact_support)

            // state
            StateLiveData(viewModel.state).observe(viewLifecycleOwner, stateObserver)
        }

        /**
         * attachToRoot is false because the fragment manager adds the returned view to the
         * container itself.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = inflater.inflate(R.layout.pairing_fragment_info, container, false)

        companion object
    }
