package app.ui.files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    @Test
    public void engineSheetChoiceIsWhatTheUrlBarSearchesWith() {
        NewBrowserActivity activity = Robolectric.setupActivity(NewBrowserActivity.class);
        activity.openScreen(6);
        shadowOf(getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settings.getBinding().rowFour.rowLayout.performClick();
        shadowOf(getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = sheet.findViewById(R.id.engine_rows);
        rows.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("DUCKDUCKGO", settings.getBinding().rowFour.titleText.getText().toString());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        EditText urlBar = activity.findViewById(R.id.et_search);
        urlBar.setText("cats");
        urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://duckduckgo.com/?q=cats", shadowOf(activity.getCurrentTab()).getLastLoadedUrl());
    }
}
