package app.auth.base;

import com.calvetec.browser.ui.auth.AuthBaseFragment;

/**
 * Injector of the sign-in screen, which is handed to it. The screen has nothing to inject yet.
 */
public interface AuthEntryPoint {
    void prepare(AuthBaseFragment authFragment);
}
