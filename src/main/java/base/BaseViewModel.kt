package base

import androidx.lifecycle.ViewModel
import app.network.NetworkHelper

/**
 * Base of the app's view models; holds the connectivity check they share.
 */
open class BaseViewModel(val networkHelper: NetworkHelper) : ViewModel()
