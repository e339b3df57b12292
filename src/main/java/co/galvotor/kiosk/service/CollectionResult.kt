/*
 * Serializable wrapper that holds one generic payload in its _embedded property.
 */
package co.galvotor.kiosk.service

import java.io.Serializable

data class CollectionResult<T>(val _embedded: T): Serializable
