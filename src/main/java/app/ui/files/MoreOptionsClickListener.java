/*
 * A click listener whose kind picks both the target type and the action. Kind 0 navigates back
 * from a BookmarkFragment; any other value opens MediaActivity from a MoreActivity. A target that
 * does not match its kind fails with ClassCastException on click.
 */
package app.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvetec.browser.ui.fragment.BookmarkFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.MediaActivity;
import com.example.fileexplorer.activity.MoreActivity;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                app.util.PageNavigation.back(bookmarkFragment, bookmarkFragment);
                return;
            default:
                MoreActivity moreActivity = (MoreActivity) this.target;
                Intrinsics.checkNotNullParameter(moreActivity, "this$0");
                new Bundle().putString("FileManager_More", "Images");
                // Request code 256 marks this result in MoreActivity's onActivityResult, keeping
                // it apart from the 768 used when the audio picker is opened.
                moreActivity.startActivityForResult(new Intent(moreActivity, MediaActivity.class), 256);
                return;
        }
    }

    public MoreOptionsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
