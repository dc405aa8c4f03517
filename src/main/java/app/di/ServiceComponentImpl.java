/*
 * Service-level component that fills a DownloadService's HTTP client and DAO fields from the
 * singleton component.
 */
package app.di;

import com.calvetec.browser.download.service.DownloadService;

public final class ServiceComponentImpl extends ServiceComponentBase    {
  public final SingletonComponentImpl singletonImpl;

  public ServiceComponentImpl(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public void inject(DownloadService instance) {
    // Both values come from caching providers, so every DownloadService gets the same client and
    // the same DAO.
    instance.okHttpClient = singletonImpl.okHttpClientProvider.get();
    instance.databaseDao = singletonImpl.databaseDaoProvider.get();
  }
}
