package com.fenvevo.merchant.reader.models

/** The reader core reads the merchant's feature settings with the server-driven model's FeatureSetting. */
typealias FeatureSetting = com.fenvevo.base.network.serverdriven.cube.model.FeatureSetting
