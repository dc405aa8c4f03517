/*
 * Copies the "content_url_opted_out" entry of a HashMap into AppSettings. A missing key, or any
 * value other than "true" in any letter case, stores false.
 */
package app.component;

import java.util.HashMap;
import java.util.Map;
import settings.AppSettings;

public final class ContentOptOutListener implements MapCallback {
    public final AppSettings settings;

    @Override
    public final void accept(Map data) {
        settings.setContentUrlOptedOut(Boolean.parseBoolean((String)((HashMap)data).get("content_url_opted_out")));
    }

    public ContentOptOutListener(AppSettings settings) {
        this.settings = settings;
    }
}
