/*
 * Abstract base for the root component, joining the app's ApplicationComponent with Hilt entry
 * points for the fragment context flag, retained-component builders and service builders.
 */
package app.di;

public abstract class SingletonComponentBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    ApplicationComponent {
}
