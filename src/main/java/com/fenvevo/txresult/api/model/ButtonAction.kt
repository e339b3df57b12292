/*
 * Parcelable button actions, each carrying the string resource for its title, such as Dismiss.
 */
package com.fenvevo.txresult.api.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.fenvevo.txresult.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ButtonAction(
    @StringRes
    val titleRes: Int,
) : Parcelable {
    data object Dismiss : ButtonAction(R.string.sumup_txresult_dismiss)
}
