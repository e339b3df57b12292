/*
 * Lists card reader models in a vertical RecyclerView and lets the user open a link to buy a
 * reader. onViewCreated gives the adapter onBuyReaderClick as its callback. It also wraps the
 * activity-scoped CardReadersViewModel state in StateLiveData, which a ModelsObserver watches for
 * the life of the view. An animated bullet drawable gets a callback tied to the list, and
 * onDestroyView clears that callback and stops the animation. A buy click gets a translated URL
 * through SdkHolder, tries to open it, and then reports the click to the SDK's event sink.
 */
package com.zalsavel.payments.android.ui.readers

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import animation.AnimatedDrawableCallback
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.readers.core.Translations
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import events.ReaderListEventSink
import events.ReaderListEvents
import livedata.StateLiveData
import readerui.CardReadersViewModel
import readerui.ModelsAdapter
import readerui.ModelsObserver
import readerui.ToolbarNavListener
import sdk.SdkHolder
import translation.Translator
import java.util.concurrent.TimeUnit

class AvailableModelsFragment: Fragment() {

    lateinit var readersList: RecyclerView
    lateinit var adapter: ModelsAdapter
    /**
     * Nullable because AnimatedVectorDrawableCompat.create returns null when the drawable cannot
     * be loaded. Every later use goes through a safe call.
     */
    var bulletAnimation: AnimatedVectorDrawableCompat? = null

    /**
     * Activity-scoped, so other fragments of the same activity share this CardReadersViewModel.
     */
    val viewModel: CardReadersViewModel by viewModels(ownerProducer = { requireActivity() })

    val modelsObserver = ModelsObserver(this)

    /**
     * Throws ZalsaVelSDKNotInitializedException when SdkHolder has no instance, instead of dropping
     * the event silently.
     */
    val reportClickedBuyReader = {
        val event = ReaderListEvents.Clicked.BuyReader
        val instance = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        (instance.eventsSink as ReaderListEventSink).report(event)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pairing_fragment_available_models, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition for at most one second.
        postponeEnterTransition(1, TimeUnit.SECONDS)

        readersList = view.findViewById(R.id.pairing_available_models_list)

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ToolbarNavListener(this))

        // A function reference lets the adapter start the buy flow without holding the fragment
        // type.
        adapter = ModelsAdapter(layoutInflater, ::onBuyReaderClick)

        readersList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Inside apply, this is the drawable, so the callback gets both the list and the drawable.
        // The whole block is skipped when create returns null.
        bulletAnimation = AnimatedVectorDrawableCompat.create(view.context, R.drawable.pairing_reader_detected_bullet)?.apply {
            registerAnimationCallback(AnimatedDrawableCallback(readersList, this))
        }

        readersList.adapter = adapter

        // Observing with viewLifecycleOwner means ModelsObserver stops getting state once the view
        // is destroyed.
        StateLiveData(viewModel.state).observe(viewLifecycleOwner, modelsObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the callbacks drops the callback that holds readersList, so the drawable no
        // longer refers to the destroyed view; the animation is then stopped.
        bulletAnimation?.also {
            it.clearAnimationCallbacks()
            it.stop()
        }
    }

    private fun onBuyReaderClick() {

        // With no SDK instance this throws before any URL is built or opened.
        val instance = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        // The URL comes from translating R.string.url_buy_card_reader with
        // Translations.LocaleSource.Account, so it follows the account locale, not the device
        // strings.
        val url = (instance.translations as Translator).translate(Translations.LocaleSource.Account, R.string.url_buy_card_reader)

        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the link; the click is still reported below.
        }

        // Reported once the link is opened, and also when no activity can open it.
        reportClickedBuyReader()
    }

    companion object {

    }
}
