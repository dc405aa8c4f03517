package app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * The project's page helpers: the browser screen a page is shown on, and Back from a page (its
 * toolbar's back icon) or a screen.
 */
public final class PageNavigation {
    private PageNavigation() {
    }

    /** The browser screen the fragment is shown on, or null on any other screen. */
    public static NewBrowserActivity browserActivity(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        return activity instanceof NewBrowserActivity ? (NewBrowserActivity) activity : null;
    }

    /** Back, as the system Back key: a page closes, a screen finishes. */
    public static void back(Object owner, Object target) {
        if (target instanceof Fragment) {
            ((Fragment) target).requireActivity().onBackPressed();
        } else if (target instanceof Activity) {
            ((Activity) target).onBackPressed();
        }
    }
}
