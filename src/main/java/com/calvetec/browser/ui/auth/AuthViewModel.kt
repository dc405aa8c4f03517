package com.calvetec.browser.ui.auth

import app.base.BaseViewModel
import app.network.NetworkHelper

class AuthViewModel(networkHelper: NetworkHelper) : BaseViewModel(networkHelper)
