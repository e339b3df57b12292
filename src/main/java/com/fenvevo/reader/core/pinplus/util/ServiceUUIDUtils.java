/*
 * Holds the service UUIDs the reader code matches against, grouped into three lists:
 * AIR_SERVICE_UUIDS, SOLO_FAMILY_UUIDS and PINPLUS_SERVICE_UUIDS. UUID.fromString parses each
 * constant once, when the class is initialised. Each list is then built from the constants
 * declared above it. BP_55_PIN_SERVICE_UUID is the one constant that belongs to no list.
 */
package com.fenvevo.reader.core.pinplus.util;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and made only of static members, so it is used through the class name and cannot be
 * instantiated directly.
 */
public abstract class ServiceUUIDUtils {

    /**
     * UUID.fromString runs in the static initialiser, so a malformed string here would throw and
     * make class initialisation fail.
     */
    public static final UUID AIR_LITE_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255126");
    public static final UUID AIR_LITE_V2_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255128");
    @SuppressWarnings("WeakerAccess")
    public static final UUID AIR_PIN_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255127");
    public static final UUID AIR_V3_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255129");
    @SuppressWarnings("WeakerAccess")
    public static final UUID AIR_V4_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255130");

    /**
     * Java runs static initialisers in textual order, and the list reads these constants by simple
     * name, so they must stay declared above it.
     */
    public static final List<UUID> AIR_SERVICE_UUIDS = CollectionsKt.listOf(
            AIR_LITE_SERVICE_UUID,
            AIR_LITE_V2_SERVICE_UUID,
            AIR_PIN_SERVICE_UUID,
            AIR_V3_SERVICE_UUID,
            AIR_V4_SERVICE_UUID
    );

    @SuppressWarnings("WeakerAccess")
    public static final UUID SOLO_SERVICE_UUID = UUID.fromString("134441A1-384E-4100-9C1D-D0CFF27C5A60");
    @SuppressWarnings("WeakerAccess")
    public static final UUID SOLO_UL_SERVICE_UUID = UUID.fromString("2d9d68c9-52fa-407b-8a8f-ca406ac390b7");

    /**
     * The lowercase spelling of SOLO_UL does not matter: UUID.fromString accepts hex digits in
     * either case, and UUID equality compares the parsed bits.
     */
    public static final List<UUID> SOLO_FAMILY_UUIDS = CollectionsKt.listOf(
            SOLO_SERVICE_UUID,
            SOLO_UL_SERVICE_UUID
    );

    /**
     * Sits in none of the three lists, so a check against those lists alone will not match this
     * UUID.
     */
    public static final UUID BP_55_PIN_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255125");

    // gmx uuids
    public static final UUID GMX_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F0");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_WUBLE_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F1");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_PINCSR_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4B");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_PINCSR_WAKE_FIX_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4C");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_PIN_LITE_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BF9");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_PIN_LITE_V2_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BFA");
    @SuppressWarnings("WeakerAccess")
    public static final UUID GMX_PIN_CLESS_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BFB");

    /**
     * Groups all seven GMX constants; the list order follows the argument order.
     */
    public static final List<UUID> PINPLUS_SERVICE_UUIDS = CollectionsKt.listOf(
            GMX_SERVICE_UUID,
            GMX_WUBLE_SERVICE_UUID,
            GMX_PINCSR_SERVICE_UUID,
            GMX_PINCSR_WAKE_FIX_SERVICE_UUID,
            GMX_PIN_LITE_SERVICE_UUID,
            GMX_PIN_LITE_V2_SERVICE_UUID,
            GMX_PIN_CLESS_SERVICE_UUID
    );
}
