package app.browser.clients;

/** The screen that holds the tabs; web views opened as popups get it from their opener. */
public interface TabListener {
}
