/*
 * View model with no members of its own; it only passes the NetworkHelper on to BaseViewModel.
 */
package com.calvetec.browser.ui.auth

import base.BaseViewModel
import app.network.NetworkHelper

class AuthViewModel(networkHelper: NetworkHelper) : BaseViewModel(networkHelper)
