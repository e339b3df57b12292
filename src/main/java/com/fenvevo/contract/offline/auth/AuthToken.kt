package com.fenvevo.contract.offline.auth

/**
 * The access token sent as the authorization of offline requests.
 */
typealias AuthToken = String
