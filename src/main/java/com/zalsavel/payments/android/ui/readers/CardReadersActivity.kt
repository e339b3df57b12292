package com.zalsavel.payments.android.ui.readers

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import cardreaders.CardReadersViewModel
import cardreaders.FragmentPair
import cardreaders.StateObserver
import cardreaders.TransitionAwareFragment
import co.galvotor.kiosk.R
import events.CardReaderEvent
import livedata.StateLiveData

/**
 * This activity uses a state observer to drive the pairing process. Based on the state,
 * the matching fragment is loaded into view.
 * */
class CardReadersActivity : AppCompatActivity() {

    /**
     * Read only once, on first access; a missing extra counts as false.
     */
    val startedFromPayment by lazy { intent.getBooleanExtra("ARG_STARTED_FROM_PAYMENT", false) }
    val viewModel by viewModels<CardReadersViewModel>()
    /**
     * Class name of the fragment now shown; null until the first replacement, so the first call
     * always replaces.
     */
    var currentTag: String? = null
    var finishOnBack = false

    /**
     * Receives every state emitted by the view model and picks the fragment to show through
     * replaceIfNeeded.
     */
    val stateObserver = StateObserver(this, 0)

    /**
     * Transition to use when moving from the first fragment class to the second one.
     * */
    val fragmentTransitions: List<Triple<Class<out Fragment>, Class<out Fragment>, Int>> = listOf(
        Triple(PairedReadersFragment::class.java, ReaderInfoFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(ReaderInfoFragment::class.java, PairedReadersFragment::class.java, TRANSIT_FRAGMENT_CLOSE),

        Triple(ReaderInfoFragment::class.java, AvailableModelsFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(PairedReadersFragment::class.java, AvailableModelsFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(AvailableModelsFragment::class.java, PairedReadersFragment::class.java, TRANSIT_FRAGMENT_CLOSE),


        Triple(AvailableModelsFragment::class.java, PairSetupFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(PairSetupFragment::class.java, AvailableModelsFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(AvailableModelsFragment::class.java, ScanningFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(ScanningFragment::class.java, AvailableModelsFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(BondingFragment::class.java, ScanningFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(BondStatusFragment::class.java, ScanningFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(BondStatusFragment::class.java, AvailableModelsFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(BondStatusFragment::class.java, PairedReadersFragment::class.java, TRANSIT_FRAGMENT_CLOSE),


        Triple(PairedReadersFragment::class.java, RationaleFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(RationaleFragment::class.java, PairedReadersFragment::class.java, TRANSIT_FRAGMENT_CLOSE),
        Triple(ReaderInfoFragment::class.java, RationaleFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(RationaleFragment::class.java, ReaderInfoFragment::class.java, TRANSIT_FRAGMENT_CLOSE),

        Triple(ScanningFragment::class.java, RationaleFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(RationaleFragment::class.java, ScanningFragment::class.java, TRANSIT_FRAGMENT_CLOSE),

        Triple(ScanningFragment::class.java, InfoFragment::class.java, TRANSIT_FRAGMENT_OPEN),
        Triple(InfoFragment::class.java, ScanningFragment::class.java, TRANSIT_FRAGMENT_CLOSE)
    )


    /**
     * Replaces the current fragment with the fragment provided by [createFragment] only if the
     * provided class is not the same as the current fragment.
     *
     * @param T Of type fragment.
     * @param fragmentClass Fragment class type.
     * @param createFragment A function reference creating the new fragment.
     */
    fun <T : Fragment> replaceIfNeeded(fragmentClass: Class<out T>, createFragment: () -> T) {

        // The fully qualified class name serves as the fragment tag, so two fragments of one class
        // share a tag.
        val newTag = fragmentClass.name

        // Same class as the one on screen: no new instance and no transaction, so repeated states
        // do not rebuild the view.
        if (newTag == currentTag) {
            return
        }

        // The factory runs only after the tag check, so a skipped replacement creates nothing.
        val newFragment = createFragment()

        val fragmentManager = supportFragmentManager
        // With a null currentTag this finds nothing, which takes the no-origin branch below.
        val oldFragment = fragmentManager.findFragmentByTag(currentTag)

        /**
         * Begin a new transaction.
         */
        val tx = fragmentManager.beginTransaction()

        /**
         * If we have an origin fragment, let it take part in the transition
         * when it is a TransitionAwareFragment.
         */
        if (oldFragment != null) {
            // Only fragments that implement TransitionAwareFragment set up an exit transition
            // toward the new class and share elements.
            if (oldFragment is TransitionAwareFragment) {
                oldFragment.applyWithEnterTransition(newFragment::class.java)

                oldFragment.getSharedElements().forEach {
                    // Each shared name gets a fresh placeholder view carrying that transition
                    // name, so the pairing is by name alone.
                    val view = View(applicationContext).apply { ViewCompat.setTransitionName(this, it) }
                    tx.addSharedElement(view, it)
                }
            }

            if (newFragment is TransitionAwareFragment) {
                // Runs after commit with both fragments, letting the incoming fragment finish its
                // side of the transition.
                tx.runOnCommit(FragmentPair(newFragment, oldFragment))
            }

            // Looks up the exact old to new class pair; the first match wins, and pairs not listed
            // get no standard transition.
            val transitionCodeKey = fragmentTransitions.find { triple ->
                triple.first == oldFragment::class.java && triple.second == newFragment::class.java
            }

            // A zero transition code is treated as none and left unset.
            if (transitionCodeKey != null && transitionCodeKey.third != 0) {
                tx.setTransition(transitionCodeKey.third)
            }
        } else {
            // With no fragment to leave, as on first display, the close animation is used.
            tx.setTransition(TRANSIT_FRAGMENT_CLOSE)
        }


        /* Enter and return transitions must not overlap */
        newFragment.allowEnterTransitionOverlap = false
        // Keeps the new fragment's enter and return animations from running over the old
        // fragment's.
        newFragment.allowReturnTransitionOverlap = false

        /*
         * Allow reordering of the transaction's operations.
         */
        tx.setReorderingAllowed(true)

        /*
         * Replace any fragment in android.R.id.content.
         */
        tx.replace(android.R.id.content, newFragment, newTag)

        /*
         * Execute transaction.
         */
        tx.commit()

        // Updated after the commit call, so a replacement in flight already counts as current for
        // the next check.
        currentTag = newTag
    }

    /**
     * Back either closes the screen or is passed to the view model, which decides the previous
     * state.
     */
    override fun onBackPressed() {
        if (finishOnBack) finish()
        else viewModel.dispatch(CardReaderEvent.Navigation.Back)
    }


    /**
     * Portrait lock is intended here, so the lint warning for a fixed orientation is silenced.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before observing, so any fragment is built in the locked orientation.
        if (resources.getBoolean(R.bool.pairing_is_portrait_only))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Observation follows this activity's lifecycle, so states arrive only while it is active.
        StateLiveData(viewModel.state).observe(this, stateObserver)
    }

}
