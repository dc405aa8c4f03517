/*
 * Cancel listener that sends its stored Message to the Message's target handler when the dialog is
 * cancelled. Whoever waits on that Message gets an answer even without a button press.
 */
package app.browser.clients;

import android.content.DialogInterface;
import android.os.Message;

public final class MessageCancelListener implements DialogInterface.OnCancelListener {

    public final Message message;

    public MessageCancelListener(Message message) {
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.message.sendToTarget();
    }
}
