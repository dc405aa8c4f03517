package app.callback;

import android.view.View;

/**
 * The click listener data binding generates for a layout's click expressions: passes the number of
 * the expression that was clicked to the binding.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler mHandler;
    private final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mHandler.handleCallback(mSourceId);
    }

    public interface ClickHandler {
        void handleCallback(int sourceId);
    }
}
