package com.stripe.monitorlogsystem

/**
 * With no type given, this is a Nothing? value, so it can be passed wherever a String? prefix is
 * expected.
 */
private val NO_PREFIX = null
private const val FILE_SUFFIX = "_monitor_logsystem.db"

/**
 * Surfaces that keep their own monitor log database file.
 */
enum class MonitorLogSystemDbSurface(val prefix: String?) {
    AOD("aod"),
    IOS(NO_PREFIX),
    RAT("rat"),
    READER("reader"),
    STANDALONE("standalone"),
    TERMINAL_SDK(NO_PREFIX),
    TTP("ttp"),
    UPDATER("updater"),
    UPDATER_OOBE("updater_oobe"),
    TEST(NO_PREFIX),
    ;

    // Surfaces without a prefix share the unprefixed file name.
    val fileName: String = prefix?.let { "stripe_$it$FILE_SUFFIX" }
        ?: "monitor_logsystem.db"
}
