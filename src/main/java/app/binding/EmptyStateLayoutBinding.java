/*
 * Abstract data binding for the empty-state layout: it holds the root LinearLayout and the current
 * EmptyStateButtonListener, and leaves setListener to a subclass, which records a dirty bit and
 * requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.data.model.EmptyStateButtonListener;

public abstract class EmptyStateLayoutBinding extends ViewDataBinding {
    
    public static final int NONE;
    
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    
    public EmptyStateButtonListener mListener;
    
    static {
        NONE = 0;
    }
    
    public EmptyStateLayoutBinding(final Object _bindingComponent, final View _root
        , final LinearLayout emptyState) {
        // A field count of 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.rootView = emptyState;
    }
    
    public abstract void setListener(final EmptyStateButtonListener Listener);
}
