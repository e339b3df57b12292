/*
 * Forwards receipt caching, PDF download, printing and printer-state queries to static methods of
 * a helper class loaded by reflection. The class is resolved lazily, once, on the first call. If
 * Utils throws IllegalStateException, the failure is logged and null is cached. For the life of
 * the process, that null makes every action a no-op and every query false. Each call looks up its
 * method by name and parameter types on every invocation and invokes it with a null receiver. The
 * target methods must therefore be static and have exactly those signatures.
 */
package com.fenvevo.merchant.reader.presenter

import android.app.Activity
import android.content.Context

import com.fenvevo.merchant.reader.print.ReceiptDownloaderListener
import com.fenvevo.merchant.reader.util.Utils

import java.lang.reflect.Method

import logging.ReadersManager

/**
 * Calls the optional receipt printer helper through reflection, if that class is available.
 */
object ReceiptPrinterHelperWrapper {
    /**
     * by lazy synchronizes by default, so concurrent first calls resolve the class only once. A
     * null result is cached as well and is not retried.
     */
    private val receiptPrinterHelperClass: Class<*>? by lazy {
        try {
            Utils.getReceiptPrinterHelperClass()
        } catch (ex: IllegalStateException) {
            ReadersManager.logError("com.fenvevo.merchant.print.ReceiptPrinterHelper class not found!")
            null
        }
    }

    private fun isPrinterSelected(context: Context): Boolean {
        // When the helper class is absent the run block yields null, and the boolean queries then
        // report false.
        return receiptPrinterHelperClass?.run {
            // The invoked result is cast to Boolean?, so a helper method that returns null also
            // reads as false.
            val method: Method? = this.getDeclaredMethod("isPrinterSelected", Context::class.java)
            method?.invoke(null, context)
        } as Boolean? ?: false
    }

    private fun isPrintingEnabled(context: Context): Boolean {
        return receiptPrinterHelperClass?.run {
            val method: Method? = this.getDeclaredMethod("isPrintingEnabled", Context::class.java)
            method?.invoke(null, context)
        } as Boolean? ?: false
    }

    fun cacheReceiptImageForTxHistory(
        activity: Activity,
        transactionCode: String,
        salesId: String?,
    ) {
        receiptPrinterHelperClass?.run {
            // Both string parameters are looked up as String, so a null salesId still matches the
            // same signature.
            val method: Method? = this.getDeclaredMethod(
                "cacheReceiptImageForTxHistory",
                Activity::class.java,
                String::class.java,
                String::class.java
            )
            method?.invoke(null, activity, transactionCode, salesId)
        }
    }

    fun cacheReceiptImageForTxSuccess(
        activity: Activity,
        receiptUrls: Map<String, String>,
    ) {
        receiptPrinterHelperClass?.run {
            // Map::class.java is java.util.Map, and getDeclaredMethod matches parameter types
            // exactly. The helper's parameter must therefore be declared as Map, not as a concrete
            // map class.
            val method: Method? =
                this.getDeclaredMethod(
                    "cacheReceiptImageForTxSuccess",
                    Activity::class.java,
                    Map::class.java
                )
            method?.invoke(null, activity, receiptUrls)
        }
    }

    fun clearCache(context: Context) {
        receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod(
                    "clearCache",
                    Context::class.java
                )
            method?.invoke(null, context)
        }
    }

    fun downloadReceiptAsPdfForTxHistory(
        context: Context,
        transactionCode: String,
        salesId: String?,
        listener: ReceiptDownloaderListener
    ) {
        // When the helper class is absent, the listener is never handed on, so the caller gets no
        // callback through this path.
        receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod(
                    "downloadReceiptAsPdfForTxHistory",
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    ReceiptDownloaderListener::class.java
                )
            method?.invoke(null, context, transactionCode, salesId, listener)
        }
    }

    fun downloadReceiptAsPdfForTxSuccess(
        context: Context,
        transactionCode: String,
        receiptUrls: Map<String, String>,
        listener: ReceiptDownloaderListener
    ) {
        receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod(
                    "downloadReceiptAsPdfForTxSuccess",
                    Context::class.java,
                    String::class.java,
                    Map::class.java,
                    ReceiptDownloaderListener::class.java
                )
            method?.invoke(null, context, transactionCode, receiptUrls, listener)
        }
    }

    /**
     * This query is exposed directly, while isPrintingEnabled and isPrinterSelected are reached
     * only through isReceiptPrintingConfigured.
     */
    fun isAutoPrintingEnabled(context: Context): Boolean {
        return receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod("isAutoPrintingEnabled", Context::class.java)
            method?.invoke(null, context)
        } as Boolean? ?: false
    }

    fun isPrintingFeatureEnabled(context: Context): Boolean {
        return receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod("isPrintingFeatureEnabled", Context::class.java)
            method?.invoke(null, context)
        } as Boolean? ?: false
    }

    fun isReceiptPrintingConfigured(context: Context): Boolean {
        // && short-circuits, so isPrinterSelected is looked up only when printing is enabled. For
        // example, enabled=false returns false after a single reflective call.
        return isPrintingEnabled(context) && isPrinterSelected(context)
    }

    fun printReceiptForTxHistory(activity: Activity, transactionCode: String, salesId: String?) {
        receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod(
                    "printReceiptForTxHistory",
                    Activity::class.java,
                    String::class.java,
                    String::class.java
                )
            method?.invoke(null, activity, transactionCode, salesId)
        }
    }

    /**
     * The receipt URL map is passed through unchanged, and the helper alone decides what is done
     * with its entries.
     */
    fun printReceiptForTxSuccess(activity: Activity, receiptUrls: Map<String, String>) {
        receiptPrinterHelperClass?.run {
            val method: Method? =
                this.getDeclaredMethod(
                    "printReceiptForTxSuccess",
                    Activity::class.java,
                    Map::class.java
                )
            method?.invoke(null, activity, receiptUrls)
        }
    }
}
