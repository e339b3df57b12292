/*
 * Carries the nullable TransactionPage type so Gson can build a page from JSON.
 */
package co.galvotor.kiosk.service

import co.galvotor.kiosk.domain.TransactionPage
import com.google.gson.reflect.TypeToken

class TransactionPageTypeToken : TypeToken<TransactionPage?>() {}
