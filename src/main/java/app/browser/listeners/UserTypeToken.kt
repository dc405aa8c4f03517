/*
 * Gives Gson a TypeToken subclass that captures the User type for deserialization.
 */
package app.browser.listeners

import com.calvetec.browser.data.model.auth.User
import com.google.gson.reflect.TypeToken

class UserTypeToken : TypeToken<User>()
