// Stand-in for androidx.viewbinding, which the registry does not serve (see README "Stand-ins").
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding:viewbinding's ViewBindings, which the registry does not serve:
 * finds a view by id among the descendants of a binding's root, the root itself left out.
 */
public class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                T view = group.getChildAt(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }
}
