/*
 * Dialog button listener that makes the DialogBuilder it was given cancelable again on any click,
 * ignoring which button fired. RecordItemClickListener uses it as the negative button of its
 * delete confirmation.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import alerts.DialogBuilder;

public final class DialogCancelableListener implements DialogInterface.OnClickListener {
    public final DialogBuilder builderSubMenu;

    public DialogCancelableListener(DialogBuilder dialogBuilder) {
        this.builderSubMenu = dialogBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this.builderSubMenu, "$builderSubMenu");
        this.builderSubMenu.setCancelable(true);
    }
}
