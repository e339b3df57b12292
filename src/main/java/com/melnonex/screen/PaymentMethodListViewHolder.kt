/*
 * Sealed base type for the row holders of the payment method list.
 */
package com.melnonex.screen

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class PaymentMethodListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
