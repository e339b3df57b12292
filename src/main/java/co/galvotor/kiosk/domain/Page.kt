/*
 * Open base class that carries the paging numbers TransactionPage builds on.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

open class Page(val page: Int, val size: Int, val totalResults: Long) : Serializable
