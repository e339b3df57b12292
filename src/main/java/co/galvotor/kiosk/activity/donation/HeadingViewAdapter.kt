/*
 * Always reports exactly one item, a heading row with an optional description, built from the two
 * values given at construction. Each time the row is bound, the same heading and description are
 * written into it.
 */
package co.galvotor.kiosk.activity.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.databinding.TransactionListHeadingBinding

class HeadingViewAdapter(
    private val heading: String,
    private val description: String?
) : RecyclerView.Adapter<HeadingViewAdapter.ViewHolder>() {
    inner class ViewHolder(itemBinding: TransactionListHeadingBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val headingTextView: TextView = itemBinding.headingTextView
        private val descriptionTextView: TextView = itemBinding.descriptionTextView

        fun bind(heading: String, description: String?) {
            headingTextView.text = heading
            // GONE rather than INVISIBLE, so a null description takes no space; VISIBLE is set
            // again on each bind. An empty string still shows the view.
            if (description != null) {
                descriptionTextView.text = description
                descriptionTextView.visibility = View.VISIBLE
            } else descriptionTextView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rowBinding = TransactionListHeadingBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(heading, description)
    }

}
