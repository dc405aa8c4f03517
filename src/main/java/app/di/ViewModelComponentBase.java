/*
 * Abstract base that joins Hilt's view-model component with the entry point exposing the
 * view-model provider map.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
