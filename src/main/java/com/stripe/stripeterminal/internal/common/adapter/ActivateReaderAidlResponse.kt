/*
 * Builds a reader activation call to the TTP client from the activation response, the adapter's
 * app info and its locale config, and returns the client's result.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.common.TtpClient
import com.stripe.terminal.api.ActivateReaderResponse

internal suspend fun TtpAdapter.activateReaderAidlResponse(
    client: TtpClient,
    response: ActivateReaderResponse,
    countryCode: String
): TtpActivateReaderResponse = client.activateReader(
    stripeSessionToken = response.stripeSessionToken.orEmpty(),
    sdkRpcSessionToken = response.sdkRpcSessionToken.orEmpty(),
    readerRpcSessionToken = response.readerRpcSessionToken.orEmpty(),
    posReferenceId = response.accountId.orEmpty(),
    osType = appInfo.clientType,
    clientVersion = appInfo.clientVersion,
    deviceId = appInfo.deviceUuid.value,
    apiCountryCode = countryCode,
    localeConfig = localeConfigRepository.localeConfig.toTtpProto(),
)
