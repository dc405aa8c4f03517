/*
 * Abstract data binding for a list layout: it holds the included empty-state binding, the
 * RecyclerView and the included toolbar binding, and tells ViewDataBinding to track two observable
 * fields. inflate() goes through DataBindingUtil, so it returns whatever binding that layout is
 * mapped to, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeListBindingBase extends ViewDataBinding {
    
    public static final int NONE;
    
    @NonNull
    public final EmptyStateLayoutBinding emptyState;
    
    @NonNull
    public final RecyclerView listView;
    
    @NonNull
    public final ItemRowBaseBinding simpleToolBar;
    
    static {
        NONE = 0;
    }
    
    public HomeListBindingBase(final Object _bindingComponent, final View _root
        , final EmptyStateLayoutBinding empty, final RecyclerView listView
        , final ItemRowBaseBinding simpleToolBar) {
        // A count of 2 reserves two observable-field slots in ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.emptyState = empty;
        this.listView = listView;
        this.simpleToolBar = simpleToolBar;
    }

    /** Inflates fragment_history, the layout this binding is made for. */
    public static HomeListBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached root for the caller to place. The
        // result is cast to this type, so the layout's binding must extend it, or the cast fails.
        return DataBindingUtil.inflate(inflater, com.calvetec.browser.R.layout.fragment_history, null, false);
    }
}
