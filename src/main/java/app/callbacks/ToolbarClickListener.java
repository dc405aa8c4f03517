package app.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.TrendsDetailsActivity;

/**
 * Mode 0 handles the brush button of an ImageEditActivity. Other modes call onBackPressed on a
 * TrendsDetailsActivity. A mismatched target fails the cast.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.c_2 target; // ImageEditActivity or TrendsDetailsActivity

    public ToolbarClickListener(androidx.appcompat.app.c_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                ImageEditActivity editActivity = (ImageEditActivity) target;
                int flag = ImageEditActivity.DEFAULT_FLAG;
                g_2.r(editActivity, "this$0");
                // Brush mode turns on only if the editor and its drawing view exist. The
                // properties dialog is still shown whenever brushPropertiesFragment is set.
                v7.n_2 editor = editActivity.photoEditor;
                if (editor != null) {
                    v7.b_2 drawingView = editor.d;
                    if (drawingView != null) {
                        drawingView.setBrushDrawingMode(true);
                    }
                }
                androidx.fragment.app.m_2 dialog = editActivity.brushPropertiesFragment;
                if (dialog != null) 
                {
                    androidx.fragment.app.i0_2 fragmentManager = editActivity.p0();
                    androidx.fragment.app.p fragment = editActivity.brushPropertiesFragment;
                    dialog.C0(fragmentManager, fragment != null ? fragment.Z : null);
                }
                break;
            default:
                ComponentActivity trendsActivity = (TrendsDetailsActivity) target;
                int index = TrendsDetailsActivity.DEFAULT_INDEX;
                g_2.r(trendsActivity, "this$0");
                trendsActivity.onBackPressed();
                break;
        }
    }
}
