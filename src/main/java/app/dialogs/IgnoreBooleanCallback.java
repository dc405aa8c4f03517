package app.dialogs;

import android.webkit.ValueCallback;

/**
 * Callback that ignores the boolean result it receives.
 */
public final class IgnoreBooleanCallback implements ValueCallback<Boolean> {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final IgnoreBooleanCallback instance = new IgnoreBooleanCallback();
    @Override
    public final void onReceiveValue(Boolean value) {
        return;
    }
}
