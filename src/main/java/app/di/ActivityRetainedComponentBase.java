/*
 * Abstract base that joins Hilt's retained-component interface with the entry points for activity
 * builders and the retained lifecycle.
 */
package app.di;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
