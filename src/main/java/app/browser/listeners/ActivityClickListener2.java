/*
 * Dispatches a click to one of two activities, chosen by the mode fixed at construction. Mode 0
 * treats host as a NewBrowserActivity and opens its tab overview; any other mode treats it as an
 * ImageEditActivity and runs its back-press handling.
 */
package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;

public final class ActivityClickListener2 implements android.view.View.OnClickListener {

    /**
     * Only 0 is special here, so 1, -1 or any other value all take the image-edit branch.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityClickListener2(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The cast has to agree with mode: a host of the other type passes the constructor
                // and only fails with a ClassCastException on the first click.
                NewBrowserActivity activity = (NewBrowserActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openTabOverview();
                break;
            }
            default: {
                ImageEditActivity activity = (ImageEditActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
        }
    }
}
