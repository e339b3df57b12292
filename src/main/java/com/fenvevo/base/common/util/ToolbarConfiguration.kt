package com.fenvevo.base.common.util

import androidx.appcompat.widget.Toolbar

/**
 * Wrapper for toolbar and toolbar navigation configuration.
 */
data class ToolbarConfiguration(
    /**
     * Toolbar instance.
     */
    val toolbar: Toolbar,
    /**
     * Indicate wether the current Fragment should manually handle the Toolbar navigation click events.
     * If set to false, Fragment should not manage the navigation itself, but should instead rely on the container for the navigation actions.
     * Ex: Activity will show a back arrow button and will handle the onBackPress().
     */
    val managesOwnNavigation: Boolean,
)
