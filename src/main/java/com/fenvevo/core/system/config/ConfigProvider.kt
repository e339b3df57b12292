package com.fenvevo.core.system.config

/**
 * What the host app is: its flavors, device kind and foreground state.
 */
interface ConfigProvider {
    val buildFlavor: BuildFlavor

    val productFlavor: ProductFlavor

    val isRegisterApp: Boolean

    /**
     * The only writable member here: it is set as the app moves to and from the background.
     */
    var isAppInBackground: Boolean

    val isTablet: Boolean

    val isRegisterPlus: Boolean

    /** The environment used until one is chosen: production's. */
    val defaultEnvironment: String
        get() = "production"
}
