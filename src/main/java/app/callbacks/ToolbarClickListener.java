/*
 * Shared click handler for two screens, chosen by mode. Mode 0 treats the target as the image
 * editor: it switches the photo editor into brush drawing and shows the brush properties dialog.
 * Any other mode treats the target as the trends details screen and performs a back press. The
 * mode must match the target's type, or the cast throws ClassCastException at click time.
 */
package app.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.TrendsDetailsActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target; // ImageEditActivity or TrendsDetailsActivity

    public ToolbarClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                ImageEditActivity editActivity = (ImageEditActivity) target;
                int flag = ImageEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                PhotoEditor editor = editActivity.photoEditor;
                // The editor and the dialog may each be null, and each step is skipped
                // independently, so the dialog can show even when brush mode was not switched on.
                if (editor != null) {
                    editor.setBrushDrawingMode(true);
                }
                DialogFragment dialog = editActivity.brushPropertiesFragment;
                if (dialog != null) 
                {
                    FragmentManager fragmentManager = editActivity.getSupportFragmentManager();
                    Fragment fragment = editActivity.brushPropertiesFragment;
                    // The dialog is shown under its own tag, or with no tag when the fragment
                    // reads as null.
                    dialog.show(fragmentManager, fragment != null ? fragment.getTag() : null);
                }
                break;
            default:
                ComponentActivity trendsActivity = (TrendsDetailsActivity) target;
                int index = TrendsDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(trendsActivity, "this$0");
                trendsActivity.onBackPressed();
                break;
        }
    }
}
