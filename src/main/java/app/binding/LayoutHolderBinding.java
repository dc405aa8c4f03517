/*
 * Wraps a single LinearLayout as a view binding whose getRoot returns it. It holds no child views
 * and does no binding work.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutHolderBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootLayout;
    
    public LayoutHolderBinding(@NonNull final LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
