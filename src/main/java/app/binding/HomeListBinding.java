/*
 * Plain view-binding holder for a list screen: it wraps a ConstraintLayout root with an optional
 * RecyclerView, toolbar binding and empty-state binding, and does no binding work of its own.
 * getRoot returns the root layout. The three other fields are marked nullable, so callers check
 * them before use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class HomeListBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @Nullable
    public final RecyclerView listView;
    
    @Nullable
    public final ItemRowBaseBinding simpleToolBar;
    
    @Nullable
    public final EmptyStateLayoutBinding emptyState;
    
    /**
     * The empty-state binding is the second argument, ahead of the list and toolbar, so the
     * argument order does not follow the field order.
     */
    public HomeListBinding(@NonNull final ConstraintLayout rootView, @Nullable final EmptyStateLayoutBinding empty
        , @Nullable final RecyclerView listView, @Nullable final ItemRowBaseBinding simpleToolBar) {
        this.rootLayout = rootView;
        this.emptyState = empty;
        this.listView = listView;
        this.simpleToolBar = simpleToolBar;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // The root is the only field guaranteed non-null.
        return rootLayout;
    }
}
