/*
 * Declares the injection entry point that fills a DownloadService's dependencies.
 */
package app.download.service;

import com.calvetec.browser.download.service.DownloadService;

public interface ServiceInjector {
    void inject(DownloadService service);
}
