/*
 * Shows a list of Build items as RecyclerView rows, each with one clickable view. The adapter's
 * shared state is the item list, replaced through As(list), and the click callback, set through
 * Billing(function). Each holder gets its click listener once, when it is created. A click maps
 * the holder's current position back to its item and passes that item to the callback.
 */
package com.s.kw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnonex.databinding.Terminal

class Billing : RecyclerView.Adapter<Billing.Build>() {
    private var As: List<com.s.kw.Build> = emptyList()

    /**
     * Starts as a no-op, so clicks before Billing(function) is called do nothing.
     */
    private var Dashboard : (com.s.kw.Build) -> Unit = {}

    fun As(list: List<com.s.kw.Build>) {
        // The diff is computed against the old list before it is replaced. Updates are dispatched
        // afterwards so that getItemCount already reports the new size.
        val diffResult = DiffUtil.calculateDiff(com.s.kq.Connect(As, list))
        As = list
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    private fun As(adapter: Billing, holder: Build, view: View) {
        // The position is read when the click happens rather than when the holder is created,
        // because holders are reused for other rows.
        adapter.As(holder.bindingAdapterPosition)
    }

    fun As(position: Int) = Dashboard(As[position])

    fun As(holder: Build, position: Int) =
        com.s.kw.Billing(As[position], position)

    fun Billing(function: (com.s.kw.Build) -> Unit) {
        Dashboard = function
    }

    fun Connect(parent: ViewGroup, viewType: Int): Build {
        // The last argument is false because RecyclerView attaches the row view itself.
        val binding = Terminal.Build(LayoutInflater.from(parent.context), parent,false)
        val holder = Build(binding)

        holder.Dashboard().Billing.setOnClickListener { v ->
            As(
                adapter = this,
                holder = holder,
                view = v
            )
        }

        return holder
    }

    override fun getItemCount() = As.size

    override fun onBindViewHolder(holder: Build, position: Int) =
        As(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Connect(parent, viewType)

    class Build(
        private val Billing: Terminal,
    ) : RecyclerView.ViewHolder(
        Billing.As()
    ) {
        fun Billing(item: com.s.kw.Build, position: Int) {
            with(Billing.Billing) {
                text = item.As().Connect(itemView.context)
                // For example, position 2 gives item_button2.
                contentDescription = "item_button$position"
            }
        }

        fun Dashboard(): Terminal = Billing
    }
}
