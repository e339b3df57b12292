package com.fenvevo.core.system.config

/**
 * The product a build belongs to, read from its application id.
 */
sealed class ProductFlavor {
    /**
     * Sealed, so a when over these objects is exhaustive without an else branch.
     */
    data object Register : ProductFlavor()

    data object Terminal : ProductFlavor()

    data object Adyen : ProductFlavor()

    data object SuperApp : ProductFlavor()
}
