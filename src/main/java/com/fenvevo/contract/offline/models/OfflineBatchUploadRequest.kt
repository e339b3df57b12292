/*
 * Empty marker type that offline batch upload request types can share.
 */
package com.fenvevo.contract.offline.models

interface OfflineBatchUploadRequest
