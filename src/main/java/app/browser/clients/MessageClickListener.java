/*
 * Dialog button handler that sends its stored Message to the Message's target handler on click.
 * The index of the button that was pressed is ignored.
 */
package app.browser.clients;

import android.content.DialogInterface;
import android.os.Message;

public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final Message message;

    public MessageClickListener(Message message) {
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.message.sendToTarget();
    }
}
