/*
 * Dispatches a click to one of three actions on the target stored at construction. These are back
 * navigation for the appearance page, dismissing a bottom sheet, or opening the audio picker from
 * MoreActivity.
 */
package app.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.AudioPickActivity;
import com.example.fileexplorer.activity.MoreActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * kind picks both the target type and the action. 0 expects the appearance page, 1 a BottomSheetDialog,
 * and any other value a MoreActivity. A mismatched pair fails with ClassCastException on click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppearanceFragment pageFragment = (AppearanceFragment) this.target;
                Intrinsics.checkNotNullParameter(pageFragment, "this$0");
                // The same back action the bookmark page uses, with the fragment passed as both
                // arguments.
                app.util.PageNavigation.back(pageFragment, pageFragment);
                return;
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            default:
                MoreActivity moreActivity = (MoreActivity) this.target;
                Intrinsics.checkNotNullParameter(moreActivity, "this$0");
                new Bundle().putString("FileManager_More", "Music");
                // Request code 768 sets this result apart from the image picker's 256 when
                // MoreActivity handles returned results.
                moreActivity.startActivityForResult(new Intent(moreActivity, AudioPickActivity.class), 768);
                return;
        }
    }

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
