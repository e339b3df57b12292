/*
 * Shows a settings screen with two switch rows, quick mode and tap-and-go, whose states come from
 * the view model's LiveData. resetList rebuilds the whole list from current view model values
 * whenever a mode value changes, a toggle result arrives or the activity resumes. A tap on a
 * switch passes the row's key back through the adapter callback to the matching view model toggle,
 * and the view model reports a Resource whose status picks a toast and triggers another rebuild.
 * Both lateinit fields are set in onCreate before any observer or onResume can call resetList.
 */
package co.galvotor.kiosk.activity.fast

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ActivityFasterPaymentsBinding
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FasterPaymentsActivity : Hilt_FasterPaymentsActivity() {
    /**
     * Row keys: each Item carries one, and the adapter callback hands it back so a click can be
     * routed to the right toggle.
     */
    companion object {
        const val QUICK_MODE = "quick_mode"
        const val TAP_AND_GO = "tap_and_go"
    }

    private lateinit var binding: ActivityFasterPaymentsBinding
    private lateinit var viewModel: FasterPaymentsViewModel

    /**
     * Creates a fresh list and a new adapter on every call instead of updating rows, so each
     * switch is reset to the view model's current value, including after a click has already
     * flipped it on screen.
     */
    private fun resetList() {
        val items = mutableListOf<Item>()

        // A null quickMode value counts as off, and this row is always marked supported, so its
        // switch stays enabled.
        items.add(
            Item(
                QUICK_MODE,
                getString(R.string.faster_payments_quick_mode_heading),
                getString(R.string.faster_payments_quick_mode_message),
                viewModel.quickMode.value == true,
                true
            )
        )

        // Picks the tap-and-go message: if supported and an amount is present, it shows the
        // formatted amount; if unsupported, it shows the unsupported text whatever the amount; if
        // supported with a null amount, it shows the no-amount text.
        val formattedTapAndGoAmount = viewModel.getFormattedTapAndGoAmount()
        val supportsTapAndGoMode = viewModel.supportsTapAndGoMode
        items.add(
            Item(
                TAP_AND_GO,
                getString(R.string.faster_payments_tap_and_go_mode_heading),
                if (formattedTapAndGoAmount != null && supportsTapAndGoMode) {
                    Html.fromHtml(
                        getString(
                            R.string.faster_payments_tap_and_go_mode_message,
                            formattedTapAndGoAmount
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else if (!supportsTapAndGoMode) {
                    Html.fromHtml(
                        getString(
                            R.string.faster_payments_tap_and_go_mode_message_unsupported,
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(
                        getString(
                            R.string.faster_payments_tap_and_go_mode_message_no_amount,
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                },
                viewModel.tapAndGoMode.value == true,
                supportsTapAndGoMode
            )
        )

        val recyclerView = binding.list.recyclerView
        // Keys other than the two constants do nothing; a toggle's outcome comes back through the
        // Resource observers, not through this callback.
        recyclerView.adapter = ViewAdapter(items) { type ->
            when (type) {
                QUICK_MODE -> {
                    viewModel.toggleQuickMode()
                }

                TAP_AND_GO -> {
                    viewModel.toggleTapAndGoMode()
                }
            }
        }

    }

    /**
     * Only SUCCESS and ERROR react; LOADING is ignored. The success toast reads quickMode at the
     * moment the result arrives, so its enabled or disabled wording follows whatever value the
     * view model holds then.
     */
    private fun setToggleFastModeSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resetList()
                Toast.makeText(
                    this,
                    getString(
                        if (viewModel.quickMode.value == true) R.string.faster_payments_quick_mode_enable_success else R.string.faster_payments_quick_mode_disable_success
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.ERROR -> {
                Toast.makeText(this, R.string.error_toggling_fast_mode, Toast.LENGTH_LONG).show()
            }

            Status.LOADING -> {

            }
        }
    }

    /**
     * Unlike the quick-mode handler, an error here shows the exception's own message when there is
     * one and falls back to the generic toggle error only when that message is null.
     */
    private fun setToggleTapAndGoModeSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resetList()
                Toast.makeText(
                    this,
                    getString(
                        if (viewModel.tapAndGoMode.value == true) R.string.faster_payments_tap_and_go_mode_enable_success
                        else R.string.faster_payments_tap_and_go_mode_disable_success
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.ERROR -> {
                val message = resource.exception?.message ?: getString(
                    R.string.error_toggling_fast_mode
                )
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }

            Status.LOADING -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFasterPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes; the observers below are tied to the activity lifecycle.
        viewModel = ViewModelProvider(this)[FasterPaymentsViewModel::class.java]
        viewModel.toggleQuickModeSuccess.observe(this) {
            setToggleFastModeSuccess(it)
        }
        viewModel.toggleTapAndGoModeSuccess.observe(this) {
            setToggleTapAndGoModeSuccess(it)
        }
        // LiveData delivers its current value when an observer becomes active, so these observers
        // can rebuild the list at start as well as on each change.
        viewModel.quickMode.observe(this) {
            resetList()
        }
        viewModel.tapAndGoMode.observe(this) {
            resetList()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true marks the up action as handled so the superclass does not process
                // it again.
                Intent(this, FasterPaymentsActivity::class.java).also { upIntent ->
                    navigateUpTo(upIntent)
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetList()
    }

    /**
     * Holds a fixed list and never calls notify methods; changes are shown by building a new
     * adapter in resetList.
     */
    class ViewAdapter(
        private val items: List<Item>,
        private val onItemSelected: (String) -> Unit
    ) : RecyclerView.Adapter<ViewAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val headingView: TextView = view.findViewById(R.id.heading)
            val messageView: TextView = view.findViewById(R.id.message)
            val toggleSwitch: SwitchCompat = view.findViewById(R.id.toggle)
        }

        /**
         * The click listener captures this row's item, so the callback sends its key; isChecked is
         * set after the listener because a click listener fires only on user clicks, not on
         * programmatic changes. isEnabled is false for an unsupported tap-and-go row, so it cannot
         * be toggled.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.headingView.text = item.heading
            holder.messageView.text = item.message
            holder.toggleSwitch.tag = position
            holder.toggleSwitch.setOnClickListener {
                onItemSelected.invoke(item.method)
            }
            holder.toggleSwitch.isChecked = item.enabled
            holder.toggleSwitch.isEnabled = item.supported
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.faster_payments_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
