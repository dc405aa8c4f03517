/*
 * Robolectric tests that settings choices take effect in the browser. The first shows that the
 * engine picked in a bottom sheet is the one the URL bar searches with; the second shows that a
 * chosen appearance colour is saved and used by the restarted activity. Both open a settings
 * screen with openScreen and idle the main looper so the fragment is attached before its views are
 * touched.
 */
package app.ui.files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
    /** AppSettings keeps the first preferences it opens, which may be an earlier test's application's. */
    @org.junit.Before
    public void forgetCachedPreferences() {
        settings.AppSettings.preferences = null;
    }

    @Test
    public void engineSheetChoiceIsWhatTheUrlBarSearchesWith() {
        NewBrowserActivity activity = Robolectric.setupActivity(NewBrowserActivity.class);
        // openScreen(6) puts SettingsFragment into fragment_container, and the cast on the lookup
        // below relies on that.
        activity.openScreen(6);
        shadowOf(getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Clicking rowFour opens the bottom sheet whose engine_rows lists the search engines.
        settings.getBinding().rowFour.rowLayout.performClick();
        shadowOf(getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = sheet.findViewById(R.id.engine_rows);
        // Child 1 is the second engine listed, and the row's helper text then shows its name.
        rows.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("DUCKDUCKGO", settings.getBinding().rowFour.tvHelperText.getText().toString());

        // Back returns to the browser page, where the URL bar can be found and used.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        EditText urlBar = activity.findViewById(R.id.et_search);
        urlBar.setText("cats");
        urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://duckduckgo.com/?q=cats", shadowOf(activity.getCurrentTab()).getLastLoadedUrl());
    }

    @Test
    public void appearanceSavesItsColourAndTheRestartedBrowserUsesIt() {
        NewBrowserActivity activity = Robolectric.setupActivity(NewBrowserActivity.class);
        activity.openScreen(5);
        shadowOf(getMainLooper()).idle();
        RecyclerView colours = activity.findViewById(R.id.appearance_colors);
        // measure(0, 0) passes unspecified specs, and layout then gives the list a 1080 by 400 box
        // so its colour rows exist as children.
        colours.measure(0, 0);
        colours.layout(0, 0, 1080, 400);
        colours.getChildAt(2).performClick();
        // Child 2 saves theme id 13; the 0 passed to getInt is only the fallback for a missing
        // key.
        assertEquals(13, PreferenceManager.getDefaultSharedPreferences(activity).getInt("themeId", 0));

        // The theme shows only in a new activity: the old one is finishing, and the intent it
        // started is used to build the next one.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        NewBrowserActivity restarted = Robolectric.buildActivity(NewBrowserActivity.class, restart).setup().get();
        // The restarted activity's status bar uses the chosen colour, and the activity reopens on
        // the appearance screen.
        assertEquals(ContextCompat.getColor(restarted, R.color.red_light), restarted.getWindow().getStatusBarColor());
        assertTrue(restarted.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AppearanceFragment);
    }
}
