package com.fenvevo.core.system.config

/**
 * The host build's identity; an SDK host without its own id reads as a production build.
 */
class BuildConfiguration(val applicationId: String = "")
