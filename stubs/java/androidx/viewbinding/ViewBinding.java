// Stand-in for androidx.viewbinding, which the registry does not serve (see README "Stand-ins").
package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding:viewbinding, which the registry does not serve: the interface
 * that every generated view binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
