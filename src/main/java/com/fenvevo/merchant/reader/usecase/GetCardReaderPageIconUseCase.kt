/*
 * Picks the home-screen drawable for a reader type. The three PIN_PLUS variants share one image,
 * and every other type has its own.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import javax.inject.Inject

class GetCardReaderPageIconUseCase @Inject constructor() {
    /**
     * The when is exhaustive over Reader.Type with no else branch, so adding a type without a
     * branch fails to compile instead of returning a default.
     */
    operator fun invoke(reader: Reader.Type): Int {
        val readerDrawable =
            when (reader) {
                Reader.Type.PIN_PLUS,
                Reader.Type.PIN_PLUS_LITE,
                Reader.Type.PIN_PLUS_CLESS,
                -> R.drawable.pin_plus_homescreen
                Reader.Type.AIR -> R.drawable.air_homescreen
                Reader.Type.THREE_G -> R.drawable.three_g_homescreen
                Reader.Type.AIR_LITE -> R.drawable.air_lite_homescreen
                Reader.Type.SOLO -> R.drawable.solo_homescreen
                Reader.Type.SOLO_UL -> R.drawable.solo_ul_homescreen
            }

        return readerDrawable
    }
}
