/*
 * Translates each SDK DeviceType into a HardwareModel message by setting either its bbposh or its
 * verifone field, depending on the reader family. The whole mapping is one exhaustive when
 * expression, so there is no shared state and no call order to respect. Each call builds a fresh
 * HardwareModel.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.model.common.BBPosHardware
import com.stripe.proto.model.common.HardwareModel
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Because this when is an expression with no else branch, adding a DeviceType value breaks
 * compilation until a branch for it is added here.
 */
internal val DeviceType.hardwareModel: HardwareModel
    get() = when (this) {
        // Each branch fills one HardwareModel field. ETNA maps to SHOPIFY_ETNA, so the mapping is
        // not a plain match of names.
        DeviceType.ETNA -> {
            HardwareModel(bbposh = BBPosHardware.SHOPIFY_ETNA)
        }
        DeviceType.WISEPAD_3 -> {
            HardwareModel(bbposh = BBPosHardware.WISEPAD3)
        }
        DeviceType.WISEPAD_3S -> {
            HardwareModel(bbposh = BBPosHardware.WISEPAD3S)
        }
        DeviceType.CHIPPER_1X -> {
            HardwareModel(bbposh = BBPosHardware.CHIPPER1X)
        }
        DeviceType.CHIPPER_2X -> {
            HardwareModel(bbposh = BBPosHardware.CHIPPER2X)
        }
        DeviceType.STRIPE_M2 -> {
            HardwareModel(bbposh = BBPosHardware.STRIPEM2)
        }
        DeviceType.STRIPE_S700 -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_S700)
        }
        // Devkit types map to their own DEVKIT hardware values rather than to the production
        // model, so the two stay distinguishable.
        DeviceType.STRIPE_S700_DEVKIT -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_S700_DEVKIT)
        }
        DeviceType.STRIPE_S710 -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_S710)
        }
        DeviceType.STRIPE_S710_DEVKIT -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_S710_DEVKIT)
        }
        DeviceType.STRIPE_T600 -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_T600)
        }
        DeviceType.STRIPE_T600_DEVKIT -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_T600_DEVKIT)
        }
        DeviceType.STRIPE_T610 -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_T610)
        }
        DeviceType.STRIPE_T610_DEVKIT -> {
            HardwareModel(bbposh = BBPosHardware.STRIPE_T610_DEVKIT)
        }
        // From here through VERIFONE_V660P_DEVKIT, each result is built with the verifone field
        // instead of bbposh.
        DeviceType.VERIFONE_P630 -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.P630)
        }
        DeviceType.VERIFONE_UX700 -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.UX700)
        }
        DeviceType.VERIFONE_V660P -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.V660P)
        }
        DeviceType.VERIFONE_V660PA -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.V660PA)
        }
        DeviceType.VERIFONE_M425 -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.M425)
        }
        DeviceType.VERIFONE_M450 -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.M450)
        }
        DeviceType.VERIFONE_UX700_DEVKIT -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.UX700_DEVKIT)
        }
        DeviceType.VERIFONE_V660P_DEVKIT -> {
            HardwareModel(verifone = VerifoneThirdPartyHardware.V660P_DEVKIT)
        }
        DeviceType.WISECUBE -> {
            HardwareModel(bbposh = BBPosHardware.WISECUBE)
        }
        DeviceType.WISEPOS_E -> {
            HardwareModel(bbposh = BBPosHardware.WISEPOS_E)
        }
        DeviceType.WISEPOS_E_DEVKIT -> {
            HardwareModel(bbposh = BBPosHardware.WISEPOS_E_DEVKIT)
        }
        // Tap to Pay and UNKNOWN both give BBPOS_MODEL_NOT_SET, so the resulting HardwareModel
        // alone cannot tell them apart.
        DeviceType.TAP_TO_PAY_DEVICE -> {
            HardwareModel(bbposh = BBPosHardware.BBPOS_MODEL_NOT_SET)
        }
        DeviceType.UNKNOWN -> {
            HardwareModel(bbposh = BBPosHardware.BBPOS_MODEL_NOT_SET)
        }
    }
