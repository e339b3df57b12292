/*
 * Builds a RefundImpl for each refund payment. It combines services given once at construction
 * with the payment and the device info read at creation time.
 */
package com.zalsavel.payments.android.payment.refunds

import a5.AppInfo
import a5.LocationInfoModel
import com.zalsavel.android.auth.TorlatroAuth
import com.zalsavel.android.commons.network.Network
import com.zalsavel.payments.android.readers.core.Translations
import i5.RefundPayment
import s3.DeviceInfoProvider

class RefundsManagerCreateFactory(
    private val auth: TorlatroAuth,
    private val network: Network,
    private val translations: Translations,
    private val appInfo: AppInfo,
    private val locationInfo: LocationInfoModel,
) : (RefundPayment) -> RefundImpl {
    /**
     * Device info is fetched on every call, so each refund gets the value current when it is
     * created.
     */
    override fun invoke(payment: RefundPayment): RefundImpl {
        return RefundImpl(
            auth,
            network,
            translations,
            payment,
            appInfo,
            DeviceInfoProvider.current(),
            locationInfo,
        )
    }
}
