/*
 * Dialog button handler that relaunches the app's launcher activity in a fresh task and then ends
 * the current process.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // The stored context must be an Activity; any other context fails this cast.
        Activity activity = (Activity)context;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
        context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        // The process is ended only after the restart intent has been passed to startActivity.
        System.exit(0);
    }

    public RestartAppClickListener(Context context) {
        this.context = context;
    }
}
