/*
 * Drives the card-presentation screen of a payment flow. The state callbacks onPresentCard,
 * onPinRequested and onCardPresented bind the reader image, amount, installment label and prompt
 * text, then start contactless, chip or card-reading animations. onCreate postpones the enter
 * transition. While it is pending, those callbacks store their start step in pendingStartAction,
 * and the enter-transition listener runs it; once the transition has started, the step runs at
 * once. Animated drawables live in shared fields so that clearAnimations, called on retry, on view
 * teardown and by FrontAnimationEndListener, can unregister and stop them. Views are bound in
 * onViewCreated, so every callback must come after it.
 */
package com.zalsavel.payments.android.ui.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.payment.BatteryStatus
import com.zalsavel.payments.android.payment.CardEntryStatus
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.ui.components.totalamount.OttoTotalAmountComponent
import state.PaymentState
import model.Amount
import model.Currency
import model.Transaction
import actions.BackClickListener
import actions.DeprecationBannerClickListener
import selection.AppClickListener
import toolbar.ToolbarUtils
import util.AmountFormatter
import util.AnimatedDrawableCallback
import reader.ReaderModelResolver
import java.util.concurrent.TimeUnit

class PresentCardFragment : PaymentFragment() {

    /**
     * Bound in onViewCreated. Any state callback or clearAnimations reached before that throws
     * UninitializedPropertyAccessException on these fields.
     */
    lateinit var paymentRoot: ConstraintLayout
    lateinit var readerImage: ImageView
    lateinit var readerBackground: ImageView
    lateinit var readerPreviousBackground: ImageView
    lateinit var viewAmount: OttoTotalAmountComponent
    lateinit var frontAnimationView: ImageView
    lateinit var backgroundAnimationView: ImageView
    lateinit var installmentsOptionView: TextView
    lateinit var cardPresentType: TextView
    lateinit var groupdConaclessProviders: View
    lateinit var batteryIcon: ImageView
    lateinit var appListOverlay: View
    lateinit var appListDialog: View
    lateinit var accessibilityGroup: View
    /**
     * Created in onViewCreated and refilled by onPinRequested with the selection state's
     * application names.
     */
    lateinit var appListAdapter: AppListAdapter
    lateinit var readerDeprecationBanner: View

    /**
     * Recreated by each startCardReadingAnimation and put into frontAnimationView by
     * FrontAnimationEndListener once the front fade ends; every other path only stops it.
     */
    var progressDrawable: CircularProgressDrawable? = null
    /**
     * Hold the current animated drawables so later calls can unregister their callbacks and stop
     * them; the background field also receives the chip animation from startChipCardAnimation.
     */
    var contactlessFrontAnimation: AnimatedVectorDrawableCompat? = null
    var contactlessBackgroundAnimation: AnimatedVectorDrawableCompat? = null

    // Deferred until the postponed enter transition starts.
    var pendingStartAction: (() -> Unit)? = null
    /**
     * Set true in onCreate and false when the enter transition starts; while true, onPresentCard
     * and onCardPresented store their start step instead of running it.
     */
    var enterTransitionPostponed = false

    override val selectedIndex
        get() = 4

    /**
     * Switches to the card-read phase: hides the application list and provider group, binds
     * reader, amount and prompt like onPresentCard, then starts the card-reading progress and
     * battery icon, deferred while the enter transition is postponed.
     */
    override fun onCardPresented(state: PaymentState.CardRead) {
        appListOverlay.visibility = View.GONE
        appListDialog.visibility = View.GONE
        val readerModel = ReaderModelResolver.resolve(state.currency().address, state.currency().color)
        readerImage.setImageResource(readerModel.imageResource())
        readerPreviousBackground.visibility = View.VISIBLE
        // Unchecked cast: an amount that is not a Transaction throws ClassCastException here, as
        // in the other callbacks and bindCardPresentType.
        val amount = state.amount() as Transaction
        viewAmount.setOttoAmount(AmountFormatter.toOttoAmount(amount.amount, amount.currency))
        bindInstallmentsOption(state.amount())
        bindCardPresentType(state.currency(), state.amount())

        // INVISIBLE rather than GONE, so the group's space in the layout stays reserved and the
        // layout does not shift.
        groupdConaclessProviders.visibility = View.INVISIBLE

        val startAction = {
            showBatteryIcon(state.currency())
            startCardReadingAnimation()
        }

        // The postponed branch empties the reader background and hands the step to the
        // enter-transition listener; the other branch sets the previous-background circle itself
        // and starts right away.
        if (enterTransitionPostponed) {
            readerBackground.setImageDrawable(null)
            pendingStartAction = startAction
            startPostponedEnterTransition()
        } else {
            // The enter-transition listener invokes the stored step without clearing it, so it is
            // cleared here to keep a step from an earlier phase from running again.
            pendingStartAction = null
            // ScaChallenge picks the additional-check circle; every other entry status uses the
            // present-card circle, the same choice onPresentCard makes.
            val drawableId = if (amount.cardEntryStatus == CardEntryStatus.ScaChallenge) {
                R.drawable.payment_circle_additional_check_card
            } else {
                R.drawable.payment_circle_present_card
            }
            readerPreviousBackground.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    drawableId,
                    null
                )
            )
            startCardReadingAnimation()
            showBatteryIcon(state.currency())
        }
    }

    /**
     * A retry only stops and clears the animations and drops any deferred start step; bound text
     * and images stay until the next state callback.
     */
    override fun onRetry() {
        clearAnimations()
    }

    /**
     * Shows the application choice: clears the front view and stops progress, binds reader, amount
     * and prompt, then shows the overlay and dialog filled with the state's applications.
     */
    override fun onPinRequested(state: PaymentState.ApplicationSelection) {
        val readerModel = ReaderModelResolver.resolve(state.currency().address, state.currency().color)
        readerImage.setImageResource(readerModel.imageResource())
        readerPreviousBackground.visibility = View.VISIBLE
        frontAnimationView.setImageDrawable(null)
        progressDrawable?.stop()
        val amount = state.amount() as Transaction
        viewAmount.setOttoAmount(AmountFormatter.toOttoAmount(amount.amount, amount.currency))
        bindInstallmentsOption(state.amount())
        bindCardPresentType(state.currency(), state.amount())
        appListOverlay.visibility = View.VISIBLE
        appListDialog.visibility = View.VISIBLE
        // The list is replaced as a whole, so the entire adapter is refreshed rather than single
        // rows.
        appListAdapter.apps = state.applications()
        appListAdapter.notifyDataSetChanged()
    }

    /**
     * Enters the present-card phase: hides the banner and application list, binds the screen, then
     * picks the contactless or chip animation and starts it now or once the enter transition
     * begins.
     */
    override fun onPresentCard(state: PaymentState.TipSelected) {
        readerDeprecationBanner.visibility = View.GONE
        appListOverlay.visibility = View.GONE
        appListDialog.visibility = View.GONE
        val readerModel = ReaderModelResolver.resolve(state.currency().address, state.currency().color)
        readerImage.setImageResource(readerModel.imageResource())
        readerPreviousBackground.visibility = View.VISIBLE
        val amount = state.amount() as Transaction
        viewAmount.setOttoAmount(AmountFormatter.toOttoAmount(amount.amount, amount.currency))
        bindInstallmentsOption(state.amount())
        bindCardPresentType(state.currency(), state.amount())

        // Needs reader support plus a status that is neither ScaChallenge nor PresentChip. For
        // example, a contactless reader with status PresentChip gives false, so the provider group
        // turns invisible and the chip animation runs.
        val showContactlessAnimation = state.currency().capabilities.supportsContactless
                && amount.cardEntryStatus != CardEntryStatus.ScaChallenge
                && amount.cardEntryStatus != CardEntryStatus.PresentChip
        groupdConaclessProviders.visibility = if(showContactlessAnimation) View.VISIBLE else View.INVISIBLE
        val backgroundDrawableId = if (amount.cardEntryStatus == CardEntryStatus.ScaChallenge) {
            R.drawable.payment_circle_additional_check_card
        } else {
            R.drawable.payment_circle_present_card
        }

        readerBackground.setImageDrawable(VectorDrawableCompat.create(resources, backgroundDrawableId, null))

        // Stops progress left from an earlier card-read phase; the drawable itself stays
        // referenced in the field.
        progressDrawable?.stop()
        val startAction: () -> Unit = {
            showBatteryIcon(state.currency())
            if (showContactlessAnimation) {
                // Unknown falls back to the white animation, the same fallback
                // startChipCardAnimation uses.
                val backgroundId = when (state.currency().color) {
                    ReaderColor.White -> R.drawable.payment_contactless_card_white_animation
                    ReaderColor.Black -> R.drawable.payment_contactless_card_black_animation
                    ReaderColor.Ocean -> R.drawable.payment_contactless_card_ocean_animation
                    ReaderColor.Unknown -> R.drawable.payment_contactless_card_white_animation
                }
                // Stored in the field so clearAnimations and a repeated start can unregister and
                // stop it. create can return null if the resource fails to load, which the safe
                // calls below tolerate.
                contactlessFrontAnimation = AnimatedVectorDrawableCompat.create(requireContext(), backgroundId)

                frontAnimationView.setImageDrawable(contactlessFrontAnimation)
                contactlessFrontAnimation?.let {
                    it.start()
                    AnimatedDrawableCallback(frontAnimationView, it).also { callback ->
                        it.registerAnimationCallback(callback)
                    }
                }

                contactlessBackgroundAnimation = AnimatedVectorDrawableCompat.create(
                    requireContext(),
                    R.drawable.payment_contactless_pulse_animation
                )

                backgroundAnimationView.setImageDrawable(contactlessBackgroundAnimation)
                contactlessBackgroundAnimation?.let {
                    AnimatedDrawableCallback(backgroundAnimationView, it).also { callback ->
                        it.registerAnimationCallback(callback)
                    }
                    it.start()
                }
            } else {
                // The chip path builds its drawable inside its own transition listener, so nothing
                // animates until that fade begins.
                startChipCardAnimation(state.currency())
            }
        }

        // Postponed: the action runs later from the enter-transition listener. Not postponed: the
        // action runs here directly.
        if (enterTransitionPostponed) {
            pendingStartAction = startAction
            startPostponedEnterTransition()
        } else {
            // A repeated start replaces the contactless drawables, so the old ones' callbacks are
            // cleared first or they would keep restarting them unseen.
            contactlessFrontAnimation?.clearAnimationCallbacks()
            contactlessBackgroundAnimation?.clearAnimationCallbacks()
            startAction()
        }
    }

    /**
     * Only LowLevel shows the icon; any other status hides it with GONE, which frees its layout
     * space.
     */
    fun showBatteryIcon(currency: Currency) {
        if (currency.batteryStatus == BatteryStatus.LowLevel) {
            // Alpha is zeroed before the view becomes visible, so the icon never flashes at full
            // opacity before the fade starts.
            batteryIcon.alpha = 0f
            batteryIcon.visibility = View.VISIBLE
            val fadeInAnimation = ObjectAnimator.ofFloat(batteryIcon, "alpha", 0f, 1f)
            fadeInAnimation.duration =
                resources.getInteger(R.integer.payment_enter_animation_duration).toLong()
            // onAnimationEnd also runs after a cancel, so the icon ends fully opaque even if the
            // fade is cut short.
            fadeInAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    batteryIcon.alpha = 1f
                }
            })
            fadeInAnimation.start()
        } else {
            batteryIcon.visibility = View.GONE
        }
    }

    /**
     * Moves from presenting to reading: builds a fresh progress drawable, stops the background
     * pulse, re-anchors the reader image between the inner-area guides and fades it in a delayed
     * transition, whose start swaps in the card-presented circle and fades out the front view.
     */
    fun startCardReadingAnimation() {
        progressDrawable = CircularProgressDrawable(requireContext()).apply {
            setStrokeWidth(resources.getDimension(R.dimen.card_reading_progress_stroke))
            setColorSchemeColors(
                ResourcesCompat.getColor(
                    resources,
                    R.color.actionPrimaryBackgroundDefault, null
                )
            )
        }

        // Only the background pulse is stopped here. The front contactless animation keeps playing
        // until the front fade ends and FrontAnimationEndListener calls clearAnimations.
        contactlessBackgroundAnimation?.clearAnimationCallbacks()
        contactlessBackgroundAnimation?.stop()
        backgroundAnimationView.setImageDrawable(null)
        // Pins the reader image between the inner-area guides (bottom to the lower guide, top to
        // the upper guide); startChipCardAnimation uses the outer-area guides instead.
        val constraintSet = ConstraintSet()
        constraintSet.clone(paymentRoot)
        constraintSet.connect(
            R.id.payment_present_card_reader_image,
            ConstraintSet.BOTTOM,
            R.id.payment_image_inner_area_bottom,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.payment_present_card_reader_image,
            ConstraintSet.TOP,
            R.id.payment_image_inner_area_top,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(paymentRoot)

        val transitionSet = TransitionSet().apply {
            val transition = Fade().apply {
                addTarget(readerImage)
            }

            addTransition(transition)

            // A duration set on the set carries over to its child fade; the same resource value
            // also times the front fade and the battery fade-in.
            duration = resources.getInteger(R.integer.payment_enter_animation_duration).toLong()

            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionStart(transition: Transition) {
                    // Skips all work unless the fragment is resumed, so a transition that starts
                    // while the screen is paused or stopping creates no drawables and starts no
                    // animators.
                    if (!this@PresentCardFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        return
                    }

                    val progressAnimationDrawable =
                        AnimatedVectorDrawableCompat.create(
                            requireContext(),
                            R.drawable.payment_circle_card_presented_animation
                        )

                    readerBackground.setImageDrawable(progressAnimationDrawable)

                    // Fades the front view from 1 to 0. At the end, FrontAnimationEndListener
                    // clears the animations, restores alpha to 1 and puts progressDrawable in this
                    // view, so the spinner replaces the contactless animation.
                    ObjectAnimator.ofFloat(frontAnimationView, "alpha", 1f, 0f).apply {
                        duration =
                            resources.getInteger(R.integer.payment_enter_animation_duration)
                                .toLong()
                    }.also {
                        it.addListener(FrontAnimationEndListener(this@PresentCardFragment))
                        it.start()
                    }

                    progressAnimationDrawable?.start()
                }
            })
        }

        // Animates the next layout change of paymentRoot, where only readerImage is targeted by
        // the fade.
        TransitionManager.beginDelayedTransition(paymentRoot, transitionSet)
    }

    /**
     * Shows the chip insertion prompt: picks the chip animation by reader color, moves the reader
     * image up between the outer-area guides, stops both contactless drawables and starts the chip
     * animation when its fade begins.
     */
    fun startChipCardAnimation(currency: Currency) {

        val backgroundId = when (currency.color) {
            ReaderColor.White -> R.drawable.payment_chip_card_white_animation
            ReaderColor.Black -> R.drawable.payment_chip_card_black_animation
            ReaderColor.Ocean -> R.drawable.payment_chip_card_ocean_animation
            ReaderColor.Unknown -> R.drawable.payment_chip_card_white_animation
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(paymentRoot)
        constraintSet.connect(
            R.id.payment_present_card_reader_image,
            ConstraintSet.BOTTOM,
            R.id.payment_image_outer_area_center,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.payment_present_card_reader_image,
            ConstraintSet.TOP,
            R.id.payment_image_outer_area_above_top,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(paymentRoot)

        // Both contactless animations are unregistered and stopped because the chip animation
        // replaces them. Its drawable then goes into contactlessBackgroundAnimation, so the same
        // cleanup covers it.
        contactlessBackgroundAnimation?.clearAnimationCallbacks()
        contactlessBackgroundAnimation?.stop()

        contactlessFrontAnimation?.clearAnimationCallbacks()
        contactlessFrontAnimation?.stop()

        val transitionSet = TransitionSet().apply {
            val transition = Fade()
            addTransition(transition)
            duration = resources.getInteger(R.integer.payment_enter_animation_duration).toLong()
            // The target is set on the whole set, which passes it to the fade;
            // startCardReadingAnimation targets the fade directly, and both limit the fade to
            // readerImage.
            addTarget(readerImage)
            addListener(object : Transition.TransitionListener {

                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {}

                override fun onTransitionStart(transition: Transition) {
                    if (!this@PresentCardFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        return
                    }
                    contactlessBackgroundAnimation =
                        AnimatedVectorDrawableCompat.create(requireContext(), backgroundId)

                    backgroundAnimationView.setImageDrawable(contactlessBackgroundAnimation)
                    contactlessBackgroundAnimation?.let {
                        AnimatedDrawableCallback(backgroundAnimationView, it).also { callback ->
                            it.registerAnimationCallback(callback)
                        }
                        it.start()
                    }
                }
            })
        }

        TransitionManager.beginDelayedTransition(paymentRoot, transitionSet)
    }

    /**
     * Unregisters callbacks before stopping each drawable, empties both animation views and drops
     * any deferred start step. progressDrawable is only stopped, not released, so
     * FrontAnimationEndListener can show it right after this call.
     */
    fun clearAnimations() {
        contactlessFrontAnimation?.clearAnimationCallbacks()
        contactlessBackgroundAnimation?.clearAnimationCallbacks()
        contactlessFrontAnimation?.stop()
        contactlessBackgroundAnimation?.stop()
        progressDrawable?.stop()
        backgroundAnimationView.setImageDrawable(null)
        frontAnimationView.setImageDrawable(null)
        pendingStartAction = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payment_fragment_present_card, container, false)
    }

    /**
     * Registers the enter-transition listener before postponing, so a start step stored by a later
     * state callback runs when the transition begins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transition = enterTransition
        // The listener is added only when enterTransition is an androidx Transition; otherwise
        // nothing invokes pendingStartAction and enterTransitionPostponed stays true.
        if (transition is Transition) {
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    enterTransitionPostponed = false
                    pendingStartAction?.invoke()
                }

                override fun onTransitionEnd(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
            })
        }

        enterTransitionPostponed = true
        // The fragment library starts the postponed transition on its own after one second if
        // startPostponedEnterTransition has not been called by then.
        postponeEnterTransition(1, TimeUnit.SECONDS)
    }

    /**
     * Stops the drawables and drops any deferred start step when the view goes away; the lateinit
     * fields still point at the old views at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarUtils.setTitle(ToolbarUtils.getToolbar(requireContext()), getString(R.string.payment_flow_screen_title))
        paymentRoot = view.findViewById(R.id.payment_present_card_root_view)
        readerImage = view.findViewById(R.id.payment_present_card_reader_image)
        viewAmount = view.findViewById(R.id.payment_amount)
        frontAnimationView = view.findViewById(R.id.payment_front_animation)
        backgroundAnimationView = view.findViewById(R.id.payment_background_animation)
        installmentsOptionView = view.findViewById(R.id.payment_installment_option)
        cardPresentType = view.findViewById(R.id.payment_card_present_type_status)
        groupdConaclessProviders = view.findViewById(R.id.payment_group_contacless_payment_providers)
        batteryIcon = view.findViewById(R.id.payment_reader_battery_status)
        accessibilityGroup = view.findViewById(R.id.accessibility_group)
        readerBackground = view.findViewById(R.id.payment_present_card_background)
        readerPreviousBackground = view.findViewById(R.id.payment_reader_previous_background)
        readerDeprecationBanner = view.findViewById<View>(R.id.deprecationBanner)
        readerDeprecationBanner.visibility = View.GONE
        readerDeprecationBanner.setOnClickListener(DeprecationBannerClickListener(this, 1))
        view.findViewById<View>(R.id.payment_footer_content_description_view)

        // A missing bundle or key both yield -1, which falls to the else branch. For example, 3
        // selects the tipping circle, while -1 or 4 select the reconnecting circle.
        val previousBackground =
            arguments?.getInt("com::zalsavel::PaymentFragment::ARGUMENT_PREVIOUS_BACKGROUND", -1) ?: -1
        val previousBackgroundDrawable = when (previousBackground) {
            2 -> R.drawable.payment_circle_power_on
            1 -> R.drawable.payment_circle_reconnecting
            3 -> R.drawable.payment_circle_tipping
            5 -> R.drawable.payment_circle_processing
            else -> R.drawable.payment_circle_reconnecting
        }

        readerPreviousBackground.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                previousBackgroundDrawable,
                null
            )
        )
        view.findViewById<View>(R.id.back_button).setOnClickListener(BackClickListener(this, 1))
        appListDialog = view.findViewById(R.id.apps_list_dialog)
        appListOverlay = view.findViewById(R.id.apps_list_dialog_overlay)

        // The adapter and its holders are inner classes, so each row can reach this fragment for
        // its click listener.
        appListAdapter = AppListAdapter(layoutInflater)
        view.findViewById<RecyclerView>(R.id.card_types_list).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = appListAdapter
        }
    }

    /**
     * Picks the prompt by precedence: ScaChallenge, then PresentChip, then reader capabilities.
     * For example, a contactless reader without chip support shows
     * payment_swipe_or_insert_card_text, and a reader without contactless falls through to the
     * insert-card prompt.
     */
    fun bindCardPresentType(currency: Currency, amount: Amount) {
        val supportsContactless = currency.capabilities.supportsContactless
        val status = (amount as Transaction).cardEntryStatus

        val typeText = when {
            status == CardEntryStatus.ScaChallenge ->
                R.string.payment_declined_sca_subtitle
            status == CardEntryStatus.PresentChip ->
                R.string.payment_reader_display_insert_card
            supportsContactless && currency.capabilities.supportsChip -> R.string.payment_tap_or_insert_or_swipe_card
            supportsContactless && !currency.capabilities.supportsChip -> R.string.payment_swipe_or_insert_card_text
            else -> R.string.payment_reader_display_insert_card
        }

        cardPresentType.setText(typeText)
        // The content description repeats the shown text so it is read aloud as displayed; the
        // error text style marks only the SCA case.
        cardPresentType.contentDescription = getString(typeText)
        cardPresentType.setTextAppearance(if (status == CardEntryStatus.ScaChallenge) {
            R.style.TextAppearance_Otto_LargeBoldError
        } else {
            R.style.TextAppearance_Otto_LargeBold
        })

        ToolbarUtils.announceForAccessibility(
            accessibilityGroup,
            null,
            false
        )
    }

    /**
     * A null label hides the view with GONE; any other label is shown as its text.
     */
    fun bindInstallmentsOption(amount: Amount) {
        val summary = installmentOptionLabel(amount)

        if (summary != null) {
            installmentsOptionView.text = summary
            installmentsOptionView.visibility = View.VISIBLE
        } else {
            installmentsOptionView.visibility = View.GONE
        }
    }

    /**
     * Each row's click listener receives both this fragment and the holder.
     */
    inner class AppViewHolder(view: View) : ViewHolder(view) {
        val appNameView: TextView = view.findViewById(R.id.app_name)

        init {
            view.setOnClickListener(AppClickListener(this@PresentCardFragment, this))
        }
    }

    inner class AppListAdapter(private val inflater: LayoutInflater) :
        RecyclerView.Adapter<ViewHolder>() {
        /**
         * Replaced as a whole by onPinRequested; the adapter never edits it in place.
         */
        var apps = emptyList<String>()

        /**
         * The cast holds because onCreateViewHolder only ever creates AppViewHolder instances.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as AppViewHolder).appNameView.text = apps[position]
        }

        override fun onCreateViewHolder(container: ViewGroup, viewType: Int): ViewHolder {
            val itemView = inflater.inflate(R.layout.payment_item_app, container, false)
            return AppViewHolder(itemView)
        }

        override fun getItemCount() = apps.size
    }

    /**
     * The companion implements a no-argument function type, so PresentCardFragment itself can be
     * passed or invoked as a factory that returns a new fragment.
     */
    companion object : () -> PresentCardFragment {
        override fun invoke() = PresentCardFragment()
    }
}
