/*
 * Holds one ordinary about-list row and, on each bind, writes the given string into its
 * aboutListItemValue text view.
 */
package co.galvotor.kiosk.activity.about

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R

class AboutListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindView(text: String) {
        itemView.findViewById<TextView>(R.id.aboutListItemValue).text = text
    }
}
