/*
 * Wraps the cause that UserService throws when the account endpoint answers with status 400.
 */
package co.galvotor.kiosk.service

class UserNotRegisteredException(exception: Throwable) : Exception(exception) {
}
