package com.calvetec.browser.data.model.user

import com.calvetec.browser.data.model.auth.User

/**
 * Body of v1/users/guest-login; "result" holds the guest user with its authToken.
 */
data class GuestUserLoginResponse(
    val result: User? = null
)
