/*
 * Answers receipt-printing queries with fixed values and accepts printing, caching, download and
 * cash-drawer requests without doing anything. All five boolean checks return false,
 * getReceiptPrintCount returns 0, and listSupportingActivities and createAdapter return null.
 * Every void method returns at once, so no listener passed to the download methods is ever called.
 * The class keeps no state, so calls need no order.
 */
package com.fenvevo.merchant.print;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import f.l.d.q;
import f.w.a.a;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReceiptPrinterHelper {

    public static boolean isPrinterSelected() {
        return false;
    }

    public static boolean isCashDrawerEnabled() {
        return false;
    }

    public static boolean isPrintingEnabled() {
        return false;
    }

    public static boolean isAutoPrintingEnabled() {
        return false;
    }

    /**
     * Callers get null rather than an empty list, so they must null-check before iterating.
     */
    public static List<ActivityInfo> listSupportingActivities(Context context) {
        return null;
    }

    public static void downloadReceiptAsPdfForTxCode(
            String txCode, ReceiptDownloaderListener listener) {
    }

    public static void downloadReceiptAsPdfForUrls(
            String printName, Map<String, String> imageUrls, ReceiptDownloaderListener listener) {
    }

    public static void printReceiptForTransactionCode(Activity activityCallbacks, String txCode) {
    }

    public static void printReceiptForUrls(Activity hostCallbacks, Map<String, String> imageUrls) {
    }

    public static int getReceiptPrintCount() {
        return 0;
    }

    public static void openCashDrawer(Activity activityCallbacks) {}

    public static void clearCache() {
    }

    public static void cacheReceiptImageForUrls(Activity activityCallbacks, Map<String, String> imageUrls) {

    }

    public static void cacheReceiptImageForTransactionCode(Activity activityCallbacks, String txCode) {
    }

    /**
     * Returns null whatever fragment manager, activity list or file is passed in.
     */
    public static a createAdapter(q fm, List<ActivityInfo> infoList, File file) {
        return null;
    }
}
