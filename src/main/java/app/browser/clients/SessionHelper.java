package app.browser.clients;

import com.google.gson.Gson;

import settings.AppSettings;

/** Keeps the open tabs' entities in pref tabsCache. */
public final class SessionHelper {
    public static void refresh() {
        if (TabManager.context != null) {
            AppSettings.putString(TabManager.context, "tabsCache", new Gson().toJson(TabManager.entities()));
        }
    }
}
