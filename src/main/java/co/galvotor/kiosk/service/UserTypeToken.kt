/*
 * Carries the nullable User type so Gson can build a user from JSON.
 */
package co.galvotor.kiosk.service

import co.galvotor.kiosk.domain.User
import com.google.gson.reflect.TypeToken

class UserTypeToken : TypeToken<User?>() {}
