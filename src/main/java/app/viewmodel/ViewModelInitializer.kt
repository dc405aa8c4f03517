package app.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>
) {
    /**
     * The extras are ignored; T needs a public no-argument constructor.
     */
    val initializer: (CreationExtras) -> T = SAM@{
        return@SAM viewModelClass.newInstance()
    }
}
