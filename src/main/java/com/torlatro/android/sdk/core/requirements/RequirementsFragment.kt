/*
 * Shows a rationale screen for a set of requirements and reports an integer result code to the
 * parent fragment manager. Builder writes the requirement and scope enum names into the fragment
 * arguments. onViewCreated reads them back, puts Authentication first when a scope is present, and
 * passes the list, the fragment and the scope to a ScopeObserver that watches the injected
 * StateProvider's state for the view lifecycle. Results go out through sendResult under
 * RESULT_TAG, with the code stored under RESULT_EXTRA_CODE.
 */
package com.torlatro.android.sdk.core.requirements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.galvotor.kiosk.R
import com.zalsavel.android.commons.network.Scope
import java.util.concurrent.TimeUnit
import injection.DependencyScope
import injection.Qualifier
import requirementsui.NavigationClickListener
import requirementsui.ResultCallback
import requirementsui.ScopeObserver
import requirementsui.StateProvider
import livedata.StateLiveData
import verification.ScopeVerifier

class RequirementsFragment : Fragment() {

    class Builder {

        /**
         * Stays null until a requirement is added or the list is assigned. While it is null, build
         * writes no requirements extra at all.
         */
        var requirements: List<Requirement>? = null

        var scope: Scope? = null

        /**
         * Builds a new list on each call, starting from an empty list when none exists yet. Adding
         * the same requirement twice keeps both entries.
         */
        fun addRequirement(requirement: Requirement) {
            requirements = requirements.orEmpty() + requirement
        }

        /**
         * Stores only enum names. onViewCreated turns them back with valueOf, which throws on any
         * name that is not a constant of the enum.
         */
        fun build(): RequirementsFragment {
            val requirementsFragment = RequirementsFragment()
            val arguments = Bundle()
            val requirements = requirements
            if (requirements != null) {
                arguments.putStringArray(
                    RESULT_EXTRA_REQUIREMENTS,
                    requirements.map { it.name }.toTypedArray()
                )
            }
            val scope = scope
            if (scope != null) {
                arguments.putString(RESULT_EXTRA_SCOPES, scope.name)
            }
            requirementsFragment.arguments = arguments
            return requirementsFragment
        }
    }

    /**
     * Resolved on first access from DependencyScope. For this field, that first access is in
     * onViewCreated.
     */
    private val stateProvider: StateProvider by lazy {
        DependencyScope.get(Qualifier(StateProvider::class.java, null), null)
    }
    val verifier: ScopeVerifier by lazy {
        DependencyScope.get(Qualifier(ScopeVerifier::class.java, null), null)
    }

    private var rationaleButton: Button? = null
    private var readerImage: ImageView? = null
    private var rationaleTitle: TextView? = null
    private var rationaleSubTitle: TextView? = null

    private var currentRequirement: Requirement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds back the enter transition until it is started or until the one-second timeout
        // passes, whichever comes first.
        postponeEnterTransition(1, TimeUnit.SECONDS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.requirements_fragment_rationale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rationaleTitle = view.findViewById(R.id.requirements_rationale_title)
        rationaleSubTitle = view.findViewById(R.id.requirements_rationale_sub_title)
        readerImage = view.findViewById(R.id.requirements_rationale_reader_image)
        rationaleButton = view.findViewById(R.id.requirements_rationale_button)
        val rationaleReaderBackground: ImageView =
            view.findViewById(R.id.requirements_rationale_reader_background)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        // The scope is null when there are no arguments or no scope extra.
        val scope = arguments
            ?.getString(RESULT_EXTRA_SCOPES)
            ?.let { Scope.valueOf(it) }

        // Missing arguments give an empty mutable list. It has to be mutable so that
        // Authentication can be inserted at index 0. For example, [X] with a scope becomes
        // [Authentication, X].
        val requirements: MutableList<Requirement> = arguments
            ?.getStringArray(RESULT_EXTRA_REQUIREMENTS)
            ?.map { Requirement.valueOf(it) }
            ?.toMutableList()
            ?: mutableListOf()

        // Authentication always comes first when a scope has to be verified
        if (scope != null && Requirement.Authentication !in requirements) {
            requirements.add(0, Requirement.Authentication)
        }

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed, even if the fragment itself is kept.
        val state = stateProvider.state
        StateLiveData(
            state,
        ).observe(viewLifecycleOwner, ScopeObserver(requirements, this, scope))
    }

    /**
     * ScopeCheckCallback calls this with 1 or 0.
     */
    fun sendResult(code: Int) {
        val result = Bundle()
        result.putInt(RESULT_EXTRA_CODE, code)
        // No result is delivered when the fragment is not attached to a manager
        try {
            parentFragmentManager
        } catch (ignored: Exception) {
            null
        }?.b0(result, RESULT_TAG)
    }

    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created, which the Activity Result API requires. Results are passed to ResultCallback.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        androidx.activity.result.contract.a_2(),
        ResultCallback(this)
    )

    private val results: MutableMap<Any, Any> = mutableMapOf()

    companion object {

        private const val RESULT_EXTRA_REQUIREMENTS: String = "RequirementsFragment:EXTRA_REQUIREMENTS"
        private const val RESULT_EXTRA_SCOPES: String = "RequirementsFragment:EXTRA_SCOPES"

        const val RESULT_TAG: String = "RequirementsFragment:RESULT_TAG"
        const val RESULT_EXTRA_CODE: String = "RequirementsFragment:RESULT_EXTRA_CODE"

        const val defaultCode: Int = 0
    }
}
