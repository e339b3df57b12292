package com.fenvevo.core.system.config

/**
 * The backend stage a build talks to, read from its application id.
 */
sealed class BuildFlavor {
    /**
     * Sealed, so a when over these objects is exhaustive without an else branch.
     */
    data object Dev0 : BuildFlavor()

    data object Kiwi : BuildFlavor()

    data object Dodo : BuildFlavor()

    data object Phoenix : BuildFlavor()

    data object Alpha : BuildFlavor()

    data object Production : BuildFlavor()
}
