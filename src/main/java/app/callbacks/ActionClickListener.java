/*
 * Routes one click to one of two actions, chosen by the mode fixed at construction. Mode 0 undoes
 * the last photo edit in an ImageEditActivity, and any other mode launches WhatsappActivity from a
 * MoreActivity. The target's runtime type must match the mode, because each branch casts it and a
 * mismatch throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.MoreActivity;
import com.example.fileexplorer.activity.WhatsappActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read on every click; only 0 selects the undo branch, so values such as 1 or -1 all take the
     * default branch.
     */
    public final int mode;
    public final AppCompatActivity target;

    public ActionClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Undo the most recent edit in the photo editor
                ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
                int requestCode = ImageEditActivity.requestCode;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                PhotoEditor photoEditor = imageEditActivity.photoEditor;
                // When photoEditor is null the click does nothing.
                if (photoEditor != null) {
                    // Undo with an empty edit history does nothing (the library's undo).
                    photoEditor.undo();
                }
                return;
            }
            default: {
                // Open the WhatsApp screen
                MoreActivity moreActivity = (MoreActivity) this.target;
                int defaultFlag = MoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(moreActivity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("FileManager_More", "Whatsapp");
                // The intent that starts WhatsappActivity carries no extras.
                moreActivity.startActivity(new Intent(moreActivity, WhatsappActivity.class));
                return;
            }
        }
    }
}
