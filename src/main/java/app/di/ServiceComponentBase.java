/*
 * Abstract base that joins Hilt's service component with the app's ServiceInjector interface.
 */
package app.di;

import app.download.service.ServiceInjector;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent, ServiceInjector {
}
