/*
 * Holds one about-list section heading and, on each bind, writes the given string into its
 * aboutSectionHeading text view.
 */
package co.galvotor.kiosk.activity.about

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R

class AboutSectionHeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindView(text: String) {
        itemView.findViewById<TextView>(R.id.aboutSectionHeading).text = text
    }
}
