/*
 * Pairs a ViewModel class with a creator that ignores the extras and calls the class's no-argument
 * constructor.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>
) {
    val initializer: (CreationExtras) -> T = SAM@{
        return@SAM viewModelClass.newInstance()
    }
}
