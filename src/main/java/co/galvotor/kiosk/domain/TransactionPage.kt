/*
 * Adds a currency, a total amount and the transaction results to Page's paging numbers.
 */
package co.galvotor.kiosk.domain

class TransactionPage(
    page: Int,
    size: Int,
    totalResults: Long,
    val currency: String,
    val totalAmount: Double,
    val results: List<Transaction>
) : Page(page, size, totalResults)
