/*
 * Handles a click in one of two ways, chosen by the kind code. Kind 0 navigates back from the
 * history fragment. Any other value shows the image editor's emoji dialog, if that dialog has been
 * created.
 */
package app.ui.files;

import android.view.View;

import app.util.PageNavigation;
import androidx.fragment.app.DialogFragment;

import com.calvetec.browser.ui.fragment.HistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;

public final class DispatchClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the history back action and every other value selects the emoji dialog; the type
     * of target must match.
     */
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                PageNavigation.back(historyFragment, historyFragment);
                return;
            default:
                ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                DialogFragment dialogFragment = imageEditActivity.emojiFragment;
                if (dialogFragment != null) {
                    // Shows the dialog through the activity's support fragment manager, under the
                    // tag the dialog already has.
                    dialogFragment.show(imageEditActivity.getSupportFragmentManager(), imageEditActivity.emojiFragment != null ? imageEditActivity.emojiFragment.getTag() : null);
                    return;
                }
                return;
        }
    }
}
