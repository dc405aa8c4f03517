/*
 * Builds a ViewModel by looking for a registered initializer whose class equals the requested
 * class and calling it with the creation extras. The loop does not stop at a match, so with
 * duplicates the last matching initializer wins. When none matches, create throws
 * IllegalArgumentException naming the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider.Factory] implementation that creates [ViewModel]s
 * through the [ViewModelInitializer] registered for their class.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    /**
     * viewModel stays null unless some initializer's viewModelClass equals modelClass exactly; a
     * subclass or superclass does not match.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
