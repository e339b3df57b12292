/*
 * Names the two payment paths, online and offline transactions.
 */
package com.fenvevo.merchant.reader.api

enum class TransactionType {
    ONLINE,
    OFFLINE
}
